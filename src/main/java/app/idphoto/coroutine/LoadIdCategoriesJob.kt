/*
 * Fetches the ID categories on the IO dispatcher, then marks the view model's categories data as
 * successful with the result.
 */
package app.idphoto.coroutine

import app.idphoto.repo.GetIdCategories
import com.priderix.idphoto.viewmodel.CategoryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadIdCategoriesJob(model: CategoryViewModel) {
    val liveData = model.categories
    val categories = withContext(Dispatchers.IO) {
        GetIdCategories()
    }
    // An exception thrown by the fetch propagates and skips this update.
    liveData.setSuccess(categories)
}
