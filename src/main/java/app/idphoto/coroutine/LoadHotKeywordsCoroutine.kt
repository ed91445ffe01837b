/*
 * Publishes the search specification names to the view model's recentLiveData.
 */
package app.idphoto.coroutine

import com.priderix.idphoto.viewmodel.SearchViewModel
import app.idphoto.repo.IdSpecificationProvider

class LoadHotKeywordsCoroutine(private val viewModel: SearchViewModel) {
    operator fun invoke() {
        var ns = IdSpecificationProvider.mixSpecification?.searchSpecificationNames
        // A missing mixSpecification or name list becomes an empty list, so observers never
        // receive null.
        if (ns == null) {
            ns = emptyList()
        }
        viewModel.recentLiveData.value = ns
    }
}
