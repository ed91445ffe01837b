/*
 * Receives the WeChat SDK's payment callback, reports it through ApiErrorHandler.payResult, then
 * closes. handleIntent in onCreate or onNewIntent calls onResp. onResp posts true only when the
 * error code is zero and the response type is a pay command; every other case posts false.
 */
package com.priderix.idphoto.ui.wxapi

import android.content.Intent
import android.os.Bundle
import com.priderix.idphoto.base.BaseActivity
import com.priderix.idphoto.databinding.ActivityQqEnterBinding
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import app.idphoto.event.Resource
import app.idphoto.order.WxApiHolder
import app.idphoto.repo.ApiErrorHandler

class WXPayEntryActivity : BaseActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityQqEnterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try {
            val intent = intent
            // A missing SDK API is caught here, and the activity closes with no pay result posted.
            WxApiHolder.api?.handleIntent(intent, this) ?: throw RuntimeException("微信SDK未初始化")
        } catch (e: Exception) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        WxApiHolder.api?.handleIntent(intent, this) ?: throw RuntimeException("微信SDK未初始化")
    }

    override fun onReq(baseReq: BaseReq) {
    }

    override fun onResp(baseResp: BaseResp) {
        // Zero is the SDK's success code, so cancels and errors alike post false and end here.
        if (baseResp.errCode != 0) {
            ApiErrorHandler.payResult.value = Resource(false)
            finish()
            return
        }
        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            ApiErrorHandler.payResult.value = Resource(true)
        } else {
            ApiErrorHandler.payResult.value = Resource(false)
        }
        finish()
    }


}
