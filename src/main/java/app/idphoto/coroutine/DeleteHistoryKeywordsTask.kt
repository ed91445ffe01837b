/*
 * Clears the stored history keywords on the IO dispatcher, then empties the view model's keyword
 * list.
 */
package app.idphoto.coroutine

import app.idphoto.repo.HistoryKeywordsCleaner
import com.priderix.idphoto.viewmodel.SearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteHistoryKeywordsTask(private val viewModel: SearchViewModel) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            HistoryKeywordsCleaner().cleanHistoryKeywords()
        }
        // This runs back on the caller's dispatcher, after cleaning has finished.
        viewModel.keywordsLiveData.value = emptyList()
    }
}
