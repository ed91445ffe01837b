/*
 * Prepares photo editing: it publishes the normal cut sizes, loads the chosen image, and stores a
 * default custom size derived from the image's pixel dimensions.
 */
package app.idphoto.coroutine

import android.content.Context
import android.net.Uri
import app.photo.model.BackgroundItem
import app.idphoto.order.ImageHelper
import app.idphoto.repo.CutSizeProvider
import com.priderix.idphoto.viewmodel.PhotoEditViewModel

suspend fun initCutPhotoJob(model: PhotoEditViewModel, context: Context, uri: Uri) {
    val normalCutSize = CutSizeProvider.getNormalCutSizeList()
    model.faceLiveData.value = normalCutSize
    // If the bitmap cannot be loaded, the job ends here with only the cut sizes set.
    val bitmap = ImageHelper.loadBitmap(context, uri) ?: return
    // The next step converts pixels to millimetres at 300 dpi and truncates: 600 px gives 600 /
    // 300 * 25.4 = 50.8, stored as 50.
    model.matteState.value = bitmap
    // 设置默认自定义尺寸
    model.resultState.value = BackgroundItem("自定义尺寸", bitmap.width, bitmap.height, (bitmap.width / 300.0 * 25.4).toInt(), (bitmap.height / 300.0 * 25.4).toInt())
}
