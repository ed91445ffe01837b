package app.idphoto.coroutine

import android.graphics.Bitmap
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.viewmodel.PhotoEditViewModel

suspend fun saveChangeFileSizeCoroutine(
    specification: IdSpecification,
    fileSize: Int,
    viewModel: PhotoEditViewModel,
    bitmap: Bitmap,
) {
    // The caller's specification object is changed in place, then republished to the view model.
    specification.sizeMax = fileSize
    viewModel.specification.value = specification
    val savePath = viewModel.saveBitmapToJpg(bitmap)
    viewModel.saveState.setData(Pair(savePath, null))
}
