/*
 * Loads the kids' clothing list on the IO dispatcher, then assigns it to the view model's cloth
 * list back on the caller's dispatcher.
 */
package app.idphoto.coroutine

import app.idphoto.repo.KidClothesLoader
import com.priderix.idphoto.viewmodel.PhotoEditViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadKidClothListJob(model: PhotoEditViewModel) {
    model.clothList.value = withContext(Dispatchers.IO) {
        KidClothesLoader()
    }
}
