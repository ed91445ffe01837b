package app.idphoto.coroutine

import app.idphoto.repo.ManClothesLoader
import com.priderix.idphoto.viewmodel.PhotoEditViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadManClothListCoroutine(
    private val viewModel: PhotoEditViewModel
) {
    suspend fun run() {
        // setValue runs after withContext returns, so run() must be called on the main thread.
        viewModel.clothList.value = withContext(Dispatchers.IO) { ManClothesLoader() }
        // The list is loaded a second time only to build this message.
        "loadManClothList: manClothes = ${withContext(Dispatchers.IO) { ManClothesLoader() }}"
    }
}
