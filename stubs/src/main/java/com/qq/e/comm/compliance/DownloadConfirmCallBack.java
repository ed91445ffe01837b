// Stand-in for the GDT (Tencent) ad SDK's answer to a download confirmation (com.qq.e, not served
// by any registry): the type the app passes on.
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
}
