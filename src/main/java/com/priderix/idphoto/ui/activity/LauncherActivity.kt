package com.priderix.idphoto.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import ads.AdSdkHelper
import app.idphoto.coroutine.isOriginalCoroutine
import app.idphoto.listener.LauncherPrivacyDialogAction
import app.idphoto.order.WxApiHolder
import app.idphoto.repo.AppConfigHolder
import app.idphoto.repo.AppLaunchReporter
import app.idphoto.repo.InitSpecificationsCoroutine
import app.idphoto.repo.RefreshUserInfoCoroutine
import app.idphoto.repo.SpUtils
import com.priderix.idphoto.base.BaseActivity
import com.priderix.idphoto.base.BaseApplication
import com.priderix.idphoto.databinding.ActivityLauncherBinding
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * The app's entry: asks for the privacy consent on the first start, then starts the SDKs and opens
 * the main screen. AppStatusHandler brings it back with isNextToMain=false over a running task,
 * where it only closes again.
 */
class LauncherActivity : BaseActivity() {

    lateinit var binding: ActivityLauncherBinding

    private var isNextToMain = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLauncherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isNextToMain = intent.getBooleanExtra("isNextToMain", true)
        if (SpUtils.getBoolean("agree_privacy_policy", false)) {
            initSdk()
            startLaunch()
        } else {
            LauncherPrivacyDialogAction(this).invoke()
        }
    }

    /** Starts the outside SDKs; only after the consent. */
    fun initSdk() {
        val app = BaseApplication.instance
        UMConfigure.init(app, UMENG_APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, null)
        if (WxApiHolder.api == null) {
            WxApiHolder.api = WXAPIFactory.createWXAPI(app, WX_APP_ID, true)
            WxApiHolder.api?.registerApp(WX_APP_ID)
        }
        AdSdkHelper.initSdk(app) {}
    }

    /**
     * Loads the ID-photo specifications the home page lists, then goes on to the main screen,
     * through the splash ad where ads are on.
     */
    fun startLaunch() {
        lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> navigateToMain(); delayInit() }) {
            InitSpecificationsCoroutine()
            if (AdSdkHelper.isOriginal()) loadSplashAd() else navigateToMain()
            delayInit()
        }
    }

    /** The main screen opens when the splash fails to load or times out, and when it closes. */
    private fun loadSplashAd() {
        AdSdkHelper.loadSplashAd2(this, object : TTAdNative.CSJSplashAdListener {
            override fun onSplashLoadFail(code: Int, message: String?) = navigateToMain()

            override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                ad.setSplashAdListener { _, _ -> navigateToMain() }
                ad.showSplashView(binding.containerLayout)
            }
        }, SPLASH_TIMEOUT_MS)
    }

    fun navigateToMain() {
        if (isFinishing) return
        if (isNextToMain) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    /** The start-up work that the main screen doesn't wait for. */
    fun delayInit() {
        val scope = BaseApplication.applicationScope
        val ignore = CoroutineExceptionHandler { _, _ -> }
        scope.launch(ignore) { isOriginalCoroutine() }
        scope.launch(ignore) { AppLaunchReporter.reportAppLaunch() }
        scope.launch(ignore) { RefreshUserInfoCoroutine() }
        AppConfigHolder.refresh()
    }

    companion object {
        const val WX_APP_ID = "YOUR_WX_APP_ID"
        const val UMENG_APP_KEY = "YOUR_UMENG_APP_KEY"
        const val CHANNEL = "official"
        const val SPLASH_TIMEOUT_MS = 3500
    }
}
