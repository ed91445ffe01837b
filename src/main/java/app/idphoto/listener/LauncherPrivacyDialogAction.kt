/*
 * Shows the privacy notice dialog on the launcher screen, using its title, message and button
 * labels from string resources. The two actions are passed in the same order as the agree and
 * refuse labels. Agreeing runs LauncherAgreePrivacyAction, and refusing runs LauncherFinishAction,
 * which closes the launcher.
 */
package app.idphoto.listener

import com.priderix.idphoto.R
import com.priderix.idphoto.ui.activity.LauncherActivity
import com.priderix.idphoto.ui.dialog.NoticeDialog

class LauncherPrivacyDialogAction(private val activity: LauncherActivity) : Function0<Unit> {
    override fun invoke() {
        NoticeDialog(
            activity.getString(R.string.privacy_policy),
            activity.getString(R.string.agree_privacy_policy),
            activity.getString(R.string.agree_and_open),
            activity.getString(R.string.refuse),
            true,
            LauncherAgreePrivacyAction(activity),
            LauncherFinishAction(activity)
        ).show(activity.supportFragmentManager, "NoticeDialog")
    }
}
