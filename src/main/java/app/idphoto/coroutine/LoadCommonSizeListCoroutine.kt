/*
 * Fetches the common ID photo size specifications on the IO dispatcher, then marks the main view
 * model's specifications LiveData as successful with that list.
 */
package app.idphoto.coroutine

import com.priderix.idphoto.viewmodel.MainViewModel
import app.idphoto.repo.getCommonSizeIdSpecs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadCommonSizeListCoroutine(viewModel: MainViewModel) {
    val commonSizeIdSpecs = withContext(Dispatchers.IO) {
        getCommonSizeIdSpecs()
    }
    // debug message, not logged
    "loadCommonSizeList: commonSizeList = $commonSizeIdSpecs"
    // An exception from getCommonSizeIdSpecs propagates to the caller and skips this step.
    viewModel.specificationsLiveData.setSuccess(commonSizeIdSpecs)
}
