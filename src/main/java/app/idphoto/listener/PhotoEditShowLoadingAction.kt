/*
 * Sets the editor's showLoading flag to true; nothing here sets it back to false.
 */
package app.idphoto.listener

import com.priderix.idphoto.ui.activity.PhotoEditActivity

class PhotoEditShowLoadingAction(
    private val activity: PhotoEditActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.viewModel.showLoading.value = true
    }
}
