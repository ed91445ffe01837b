/*
 * Closes the launcher activity and serves as the privacy dialog's refusal action.
 */
package app.idphoto.listener

import com.priderix.idphoto.ui.activity.LauncherActivity

class LauncherFinishAction(private val activity: LauncherActivity) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
