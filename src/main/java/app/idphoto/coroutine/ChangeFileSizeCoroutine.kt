/*
 * Loads the photo at a URI, publishes it as the edited bitmap, then measures its JPEG size at
 * quality 100 and 5 to set the specification's upper and lower size bounds. Both encodings run on
 * the IO dispatcher, and the specification is republished last so observers see both bounds
 * together.
 */
package app.idphoto.coroutine

import android.content.Context
import android.net.Uri
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.viewmodel.PhotoEditViewModel
import app.idphoto.order.ImageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChangeFileSizeCoroutine(
  private val context: Context,
  private val uri: Uri,
  private val viewModel: PhotoEditViewModel,
  private val specification: IdSpecification
) {
  suspend operator fun invoke() {
    // A null bitmap ends the call silently, leaving the view model and specification unchanged.
    val bitmap = ImageHelper.loadBitmap(context, uri) ?: return
    viewModel.bitmapState.setSuccess(bitmap)
    val maxSize =
      withContext(Dispatchers.IO) { ResizedPhotoSize(bitmap = bitmap, quality = 100)() } / 1024f
    val minSize =
      withContext(Dispatchers.IO) { ResizedPhotoSize(bitmap = bitmap, quality = 5)() } / 1024f
    // Byte counts are divided by 1024 and truncated, so 153700 bytes becomes 150.
    viewModel.selectedPhotoSize = maxSize.toInt()
    specification.sizeMax = maxSize.toInt()
    specification.sizeMin = minSize.toInt()
    viewModel.specification.value = specification
  }
}
