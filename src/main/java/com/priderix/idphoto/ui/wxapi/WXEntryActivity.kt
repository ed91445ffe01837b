/*
 * Receives the WeChat SDK's login authorisation callback and turns it into an app login.
 * handleIntent in onCreate or onNewIntent calls onResp. For an auth response, the code is
 * exchanged on the IO dispatcher, passed to the user API, and the returned user is saved. The
 * outcome is posted to ApiErrorHandler.loginResult before the activity finishes. Any exception in
 * that coroutine goes to ExceptionHandler, which posts a failed result and finishes.
 */
package com.priderix.idphoto.ui.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.priderix.idphoto.base.BaseActivity
import com.priderix.idphoto.databinding.ActivityQqEnterBinding
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import app.idphoto.event.Resource
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.ApiHolder
import app.idphoto.order.WeixinLoginByCodeCoroutine
import app.idphoto.order.WxApiHolder
import app.idphoto.repo.ApiErrorHandler
import app.idphoto.repo.UserModel

class WXEntryActivity : BaseActivity(), IWXAPIEventHandler {

    /**
     * Installed on the login coroutine, so an exception from the code exchange, the API call or
     * the save ends the flow with a false login result and closes the activity.
     */
    class ExceptionHandler(val activity: WXEntryActivity): AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ApiErrorHandler.loginResult.value = Resource(false)
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityQqEnterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try {
            val intent = intent
            // If the holder has no API, the thrown exception is caught below and the activity just
            // closes without posting any login result.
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
        val bundle = Bundle()
        baseResp.toBundle(bundle)
        when (baseResp.errCode) {
            // A cancel finishes the activity but does not return, so the type switch below still
            // runs.
            BaseResp.ErrCode.ERR_USER_CANCEL -> finish()
            else -> {
                // ignore
            }
        }
        when (baseResp.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> {
                val code = (baseResp as SendAuth.Resp).code

                // Launched in lifecycleScope, so the coroutine is cancelled if the activity is
                // destroyed first.
                lifecycleScope.launch(ExceptionHandler(this@WXEntryActivity)) {
                    // wx login
                    val infoCoroutine = withContext(Dispatchers.IO) {
                        WeixinLoginByCodeCoroutine.getLoginUserByCode(code)
                    }
                    val info = ApiHolder.userApi.login(infoCoroutine)
                    UserModel.saveUserInfo(info)
                    ApiErrorHandler.loginResult.value = Resource(true)

                    finish()
                }
            }
            else -> {
                // Any other response type counts as a failed login.
                ApiErrorHandler.loginResult.value = Resource(false)
                finish()
            }
        }
    }


}
