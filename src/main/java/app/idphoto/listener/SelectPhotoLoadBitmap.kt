/*
 * Loads a bitmap from a uri, saves it as the original image and then starts ID photo parsing for
 * the given specification.
 */
package app.idphoto.listener

import android.net.Uri
import app.idphoto.order.ImageHelper
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.ui.activity.SelectPhotoMultiStepActivity

/**
 * 根据uri读取图片获得bitmap，并交给 ViewModel 处理
 */
 class SelectPhotoLoadBitmap(
    private val activity: SelectPhotoMultiStepActivity,
    private val uri: Uri,
    private val specification: IdSpecification
) {
     suspend fun load() {
        // Loading is posted before the read. If loadBitmap returns null, nothing further is posted
        // here.
        activity.viewModel.parseResult.postLoading()
        ImageHelper.loadBitmap(
            context = activity,
            uri = uri
        )?.let { bitmap ->
            activity.viewModel.saveOriginalImage(bitmap)
            // saveOriginalImage runs before parsing, so the unedited bitmap is kept whatever
            // parsing does.
            activity.viewModel.parseIdPhoto(bitmap, specification)
        }
    }
}
