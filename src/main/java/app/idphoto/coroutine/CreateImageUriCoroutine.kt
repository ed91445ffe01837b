/*
 * Saves a bitmap as a JPEG in a take_photo folder under the app's external files path on the IO
 * dispatcher. It then hands a file Uri for that image to the view model's statusLiveData.
 */
package app.idphoto.coroutine

import android.graphics.Bitmap
import android.net.Uri
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.priderix.idphoto.viewmodel.TakePhotoViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateImageUriCoroutine(
private val bitmap: Bitmap,
private val viewModel: TakePhotoViewModel){

    suspend fun run() {
        withContext(Dispatchers.IO) {
            val imagePath =
            PathUtils.getExternalAppFilesPath() + "/take_photo/"
            FileUtils.createOrExistsDir(imagePath)
            // The file name is the current time in milliseconds, as in take_photo/<millis>.jpg.
            val imageName = imagePath + System.currentTimeMillis() + ".jpg"
            ImageUtils.save(bitmap, imageName, Bitmap.CompressFormat.JPEG)
            FileUtils.createOrExistsFile(File(imageName))
            val imageUri = Uri.fromFile(File(imageName))
            // postValue is used because this block runs on an IO thread, not the main thread.
            viewModel.statusLiveData.postValue(imageUri)
        }
    }
}
