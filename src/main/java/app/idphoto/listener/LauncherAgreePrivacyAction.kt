/*
 * Saves the user's privacy consent in shared preferences, then initializes the SDKs and starts the
 * launch flow, in that order.
 */
package app.idphoto.listener

import app.idphoto.repo.SpUtils
import com.priderix.idphoto.ui.activity.LauncherActivity

/**
 * 用户同意隐私声明
 */
class LauncherAgreePrivacyAction(private val activity: LauncherActivity) : Function0<Unit> {
    override fun invoke() {
        SpUtils.put("agree_privacy_policy", true)
        activity.initSdk()
        activity.startLaunch()
    }
}
