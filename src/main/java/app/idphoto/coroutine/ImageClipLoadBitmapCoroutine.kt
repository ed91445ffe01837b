/*
 * Loads a bitmap from the Uri through ImageHelper and posts it to clipLiveData; postValue lets
 * this run from any thread.
 */
package app.idphoto.coroutine

import android.content.Context
import android.net.Uri
import app.idphoto.order.ImageHelper
import com.priderix.idphoto.viewmodel.ImageClipViewModel

class ImageClipLoadBitmapCoroutine(
private val context: Context,
private val uri: Uri,
private val viewModel: ImageClipViewModel){

    suspend fun run() {
        val bitmap = ImageHelper.loadBitmap(context, uri)
        viewModel.clipLiveData.postValue(bitmap)
    }
}
