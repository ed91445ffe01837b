/*
 * Tells the photo-taking view model to start each time the action is invoked.
 */
package app.idphoto.listener

import com.priderix.idphoto.ui.activity.TakePhotoActivity

class TakePhotoStartAction(
    private val activity: TakePhotoActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.viewModel.start()
    }
}
