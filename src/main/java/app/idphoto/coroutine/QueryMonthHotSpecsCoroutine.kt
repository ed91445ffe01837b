/*
 * Fetches month specification records on the IO dispatcher, filters them and sets the result on
 * hotSpecsLiveData.
 */
package app.idphoto.coroutine

import app.idphoto.repo.MonthSpecificationsCoroutine
import com.priderix.idphoto.entity.api.IdPhotoMonthSpecification
import com.priderix.idphoto.viewmodel.HotIdSpecViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Keeps only the months that have at least one specification.
class QueryMonthHotSpecsCoroutine(
    private val viewModel: HotIdSpecViewModel
){

    suspend fun run() {
        val data = withContext(Dispatchers.IO) {
            MonthSpecificationsCoroutine()
        }
        val hotspecs = ArrayList<IdPhotoMonthSpecification>()
        for (item in data) {
            // A null specifications list makes this null, and null == true is false, so both null
            // and empty months are dropped. For example, months with 2, 0 and null specs keep only
            // the first.
            if (item.specifications?.isNotEmpty() == true) {
                hotspecs.add(item)
            }
        }
        // Direct value assignment needs the main thread. If every month is dropped, this sets an
        // empty list, not null.
        viewModel.hotSpecsLiveData.value = hotspecs
    }
}
