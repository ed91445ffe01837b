/*
 * Loads the chosen image from its content URI on the IO dispatcher. It then stores the image as
 * the original and parses it against the given ID specification through the photo view model.
 */
package app.idphoto.listener

import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.ui.activity.TakePhotoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TakePhotoLoadBitmapCoroutine(
    private val activity: TakePhotoActivity,
    private val uri: Uri,
    private val spec: IdSpecification
) {
    suspend operator fun invoke() {
        // The blocking MediaStore read runs on Dispatchers.IO, and any exception is turned into
        // null instead of escaping the coroutine.
        val bitmap: Bitmap? = withContext(Dispatchers.IO) {
            try {
                MediaStore.Images.Media.getBitmap(activity.contentResolver, uri)
            } catch (e: Exception) {
                null
            }
        }
        // An unreadable image fails the parse the way the coroutine's handler reports a failure.
        if (bitmap == null) {
            ErrorPoster.postError("解析图片失败", activity.photoViewModel.parseResult)
            return
        }
        // Both view model calls receive the same bitmap instance, and the original is stored
        // before parsing begins.
        activity.photoViewModel.saveOriginalImage(bitmap)
        activity.photoViewModel.parseIdPhoto(bitmap, spec)
    }

}
