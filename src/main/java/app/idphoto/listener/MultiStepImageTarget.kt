/*
 * Glide target that records the loaded bitmap's pixel width and height on the view model's
 * selected specification, passes the bitmap to the view model and then shows it.
 */
package app.idphoto.listener

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.priderix.idphoto.ui.activity.SelectPhotoMultiStepActivity

/**
 * 显示加载到的照片，并把图片宽高记录到已选规格
 */
 class MultiStepImageTarget(
    private val activity: SelectPhotoMultiStepActivity,
    imageView: ImageView
):BitmapImageViewTarget(imageView){

    override fun setResource(resource: Bitmap?) {
        // With no selected specification, nothing is recorded or shown. A null bitmap stores -1
        // for both sizes, skips updatePhoto and clears the view.
        val specification = activity.viewModel.idSpecification ?: return
        specification.widthPx = resource?.width ?: -1
        specification.heightPx = resource?.height ?: -1
        resource?.let{
            activity.viewModel.updatePhoto(resource)
        }
        view.setImageBitmap(resource)
    }
}
