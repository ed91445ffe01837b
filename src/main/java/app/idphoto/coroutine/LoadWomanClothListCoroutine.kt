/*
 * Gets the clothing list from WomanClothesFilter on the IO dispatcher and assigns it to clothList
 * with the main-thread value setter.
 */
package app.idphoto.coroutine

import app.idphoto.repo.WomanClothesFilter
import com.priderix.idphoto.viewmodel.PhotoEditViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadWomanClothListCoroutine(
    private val viewModel: PhotoEditViewModel
) {
    suspend fun run() {
        viewModel.clothList.value = withContext(Dispatchers.IO) { WomanClothesFilter().getWomanClothes() }
    }
}
