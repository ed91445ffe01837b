// Stand-in for the GDT (Tencent) ad SDK's app-download confirmation hook (com.qq.e, not served by
// any registry); this stand-in never downloads, so it never calls it.
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int scene, String infoUrl, DownloadConfirmCallBack callBack);
}
