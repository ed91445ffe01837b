// Stand-in for the GDT (Tencent) ad SDK's load error (com.qq.e, not served by any registry).
package com.qq.e.comm.util;

public final class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

}
