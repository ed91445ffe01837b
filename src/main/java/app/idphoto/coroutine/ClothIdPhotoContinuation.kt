/*
 * Calls the view model's clothed ID photo creation with five nulls and zero and returns its
 * result.
 */
package app.idphoto.coroutine

import com.priderix.idphoto.viewmodel.PhotoEditViewModel

class ClothIdPhotoContinuation(private val viewModel: PhotoEditViewModel) {

    // 恢复挂起中的换衣证件照生成，参数由续体保存的状态提供
    suspend operator fun invoke() = viewModel.createIdPhotoImageWithCloth(null, null, null, null, null, 0)
}
