package app.ui

import com.priderix.idphoto.ui.fragment.HomePageFragment
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** A failed home reload puts the common-size list into its error state (a toast). */
class HomeLoadExceptionHandler(key: CoroutineContext.Key<*>, private val fragment: HomePageFragment) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        fragment.mainViewModel.specificationsLiveData.postError(exception)
    }
}
