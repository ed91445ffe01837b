// Stand-in for the Pangle ad SDK's loaded express ad (com.bytedance.sdk.openadsdk, not served by
// any registry): the type the app handles; this stand-in never loads one.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTNativeExpressAd {
    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }

    void render();

    void setExpressInteractionListener(AdInteractionListener listener);

    void showInteractionExpressAd(Activity activity);
}
