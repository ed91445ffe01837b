/*
 * When invoked, asks the select-photo screen's view model to load photos.
 */
package app.idphoto.listener

import com.priderix.idphoto.ui.activity.SelectPhotoActivity

class SelectPhotoAction(val activity: SelectPhotoActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.loadPhotos()
    }
}
