/*
 * Reads the stored history keywords from IdSpecificationProvider and publishes them directly to
 * the search view model's keywordsLiveData.
 */
package app.idphoto.coroutine

import com.priderix.idphoto.viewmodel.SearchViewModel
import app.idphoto.repo.IdSpecificationProvider

class LoadHistoryKeywordsCoroutine(private val model: SearchViewModel) {
    suspend operator fun invoke(){
        val keywords = IdSpecificationProvider.getHistoryKeywords()
        model.keywordsLiveData.value = keywords
    }
}
