package app.idphoto.listener

import android.net.Uri
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.ui.activity.SelectPhotoActivity

class LoadPhotoCoroutine(val activity: SelectPhotoActivity, val uri: Uri, val idSpecification: IdSpecification) {

    suspend fun invoke() {
        // The dialog is dismissed before loading, so it is gone even if loading fails or returns
        // nothing.
        activity.adapter.dialog.dismiss()
        val viewModel = activity.viewModel

        val bitmap = viewModel.loadBitmap(activity, uri)

        // A null bitmap leaves the current preview unchanged. The bitmap is stored before the
        // preview is updated from it.
        if (bitmap != null) {
            activity.adapter.setBitmap(bitmap)
            activity.adapter.updatePreview(bitmap, idSpecification)
        }
    }
}
