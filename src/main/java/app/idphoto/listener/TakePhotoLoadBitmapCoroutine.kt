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
        // Decoding runs on the IO dispatcher, and any exception becomes null instead of
        // propagating.
        val bitmap: Bitmap? = withContext(Dispatchers.IO) {
            try {
                MediaStore.Images.Media.getBitmap(activity.contentResolver, uri)
            } catch (e: Exception) {
                null
            }
        }
        // When the image is unreadable, no source bitmap is set and face detection never starts.
        if (bitmap == null) {
            return
        }
        activity.photoViewModel.saveOriginalImage(bitmap)
        activity.photoViewModel.parseIdPhoto(bitmap, spec)
    }

}
