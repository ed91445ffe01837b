/*
 * Looks up an ID specification by id on the IO dispatcher and publishes it to the preview view
 * model's specLiveData, as success when found and as an error otherwise.
 */
package app.idphoto.coroutine

import app.idphoto.repo.getIdSpecById
import com.priderix.idphoto.viewmodel.PreviewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadSpecificationTask(
    private val coroutineScope: CoroutineScope,
    private val specificationId: Long,
    private val viewModel: PreviewViewModel
) {

    suspend fun load() {
        // Only the lookup runs on IO; the LiveData calls run in the caller's context.
        withContext(Dispatchers.IO) { getIdSpecById(specificationId) }
            ?.also { spec ->
                viewModel.specLiveData.setSuccess(spec)
            } ?: run {
                // A missing specification is reported as a bare Throwable with no message.
                viewModel.specLiveData.setError(Throwable())
            }

    }

}
