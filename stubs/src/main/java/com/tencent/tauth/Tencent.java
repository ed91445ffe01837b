// Stand-in for QQ's sign-in SDK (com.tencent.tauth, not served by any registry): no QQ app answers
// here, so a sign-in ends as cancelled, as it does on a device without QQ. Only a test's own call
// (setAccount) gives it a QQ account to answer with. Answers come later on the main thread.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import app.error.UiError;
import app.login.LoginCallback;

public final class Tencent {
    private static String accountOpenId;
    private static JSONObject accountUserInfo;

    private String openId;
    private JSONObject userInfo;

    private Tencent() {
    }

    /** A test's own call: the QQ account (its openid and user-info JSON) that sign-ins answer with; null for none. */
    public static void setAccount(String openId, String userInfoJson) throws JSONException {
        accountUserInfo = userInfoJson == null ? null : new JSONObject(userInfoJson);
        accountOpenId = openId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** Signs in; the reply holds the account's openid. */
    public void login(Activity activity, String scope, LoginCallback listener) {
        String id = accountOpenId;
        JSONObject info = accountUserInfo;
        post(() -> {
            if (id == null) {
                listener.onCancel();
                return;
            }
            openId = id;
            userInfo = info;
            listener.onComplete(new JSONObject(Map.of("ret", 0, "openid", id)));
        });
    }

    public String getOpenId() {
        return openId;
    }

    /** The signed-in account's user info; an error before a sign-in. */
    public void getUserInfo(LoginCallback listener) {
        post(() -> {
            if (openId == null) listener.onError(new UiError(-1, "not signed in", null));
            else listener.onComplete(userInfo);
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
