/*
 * Saves a clipped bitmap as a JPEG in a clip_photo folder under the app's external files path on
 * the IO dispatcher, and posts the file path to the clip view model on success.
 */
package app.idphoto.coroutine

import android.graphics.Bitmap
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.priderix.idphoto.viewmodel.ImageClipViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveClipImageCoroutine(bitmap: Bitmap, viewModel: ImageClipViewModel) {
    withContext(Dispatchers.IO){
        val dir = "${PathUtils.getExternalAppFilesPath()}/clip_photo/"
        FileUtils.createOrExistsDir(dir)
        // Names the file by the current time in milliseconds, so a time of 1234 gives 1234.jpg,
        // and two saves in the same millisecond share one name.
        val absolutePath = "$dir${System.currentTimeMillis()}.jpg"
        val success = ImageUtils.save(bitmap, absolutePath, Bitmap.CompressFormat.JPEG)
        if (success){
            // postValue is needed because this runs off the main thread, and when saving fails
            // nothing is posted, so observers receive no signal.
            viewModel.clipResultLiveData.postValue(absolutePath)
        }
    }
}
