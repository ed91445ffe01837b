package com.briroria.crypto;

import com.priderix.idphoto.R;
import com.priderix.idphoto.base.BaseApplication;

/**
 * The response encoding of the app's protocol, in Java beside {@link ThreeDES}: Base64 text
 * decrypted with 3DES/ECB/PKCS5 under the key of the response_key setting.
 */
public final class NativeUtils {
    private NativeUtils() {}

    public static String nativeDecryptThreeDESECB(String src) throws Exception {
        return ThreeDES.decryptThreeDESECB(src, BaseApplication.instance.getString(R.string.response_key));
    }
}
