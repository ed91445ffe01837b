/*
 * Registers the app with WeChat each time a broadcast arrives, through the shared WxApiHolder api.
 */
package com.priderix.idphoto.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.idphoto.order.WxApiHolder

//收到广播时向微信注册应用
class WeixinInitReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The !! throws if WxApiHolder.api is still null.
        WxApiHolder.api!!.registerApp("YOUR_WX_APP_ID")
    }
}
