package app.idphoto.listener

import android.net.Uri
import app.idphoto.order.ImageHelper
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.ui.activity.SelectPhotoActivity

class LoadPhotoCoroutine(val activity: SelectPhotoActivity, val uri: Uri, val idSpecification: IdSpecification) {

    suspend fun invoke() {
        // The dialog is dismissed before loading, so it is gone even if loading fails.
        activity.loadingDialog?.dismiss()
        val viewModel = activity.parsePhotoViewModel
        val bitmap = ImageHelper.loadBitmap(activity, uri)
        // The bitmap is stored before it is parsed for the specification.
        viewModel.saveOriginalImage(bitmap)
        viewModel.parseIdPhoto(bitmap, idSpecification)
    }
}
