package app.idphoto.listener

import app.idphoto.repo.SpUtils
import com.priderix.idphoto.ui.activity.LauncherActivity

/**
 * Stores the privacy policy consent and continues the launch.
 */
class LauncherAgreeAction(
    private val activity: LauncherActivity,
) : Function0<Unit> {
    override fun invoke() {
        // Consent is saved before navigation and delayed init begin.
        SpUtils.put("agree_privacy_policy", true)
        activity.navigateToMain()
        activity.delayInit()
    }
}
