/*
 * Loads the recent image list on the IO dispatcher and sets the first entry's Uri as the crop
 * value.
 */
package app.idphoto.coroutine

import app.idphoto.repo.RecentImageLoader
import com.priderix.idphoto.viewmodel.TakePhotoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadRecentImageCoroutine(
    private val viewModel: TakePhotoViewModel
) {
    suspend fun run() {
        val contentList = withContext(Dispatchers.IO) {
            RecentImageLoader()
        }
        // An empty list leaves cropLiveData unchanged.
        if (contentList.isNotEmpty()) {
            // Assigning value directly means run must resume on the main thread.
            viewModel.cropLiveData.value = contentList[0].imageUri
        }
    }
}
