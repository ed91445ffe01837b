package app.ui

import app.idphoto.coroutine.loadCommonSizeListCoroutine
import app.idphoto.repo.RefreshSpecificationsCoroutine
import com.priderix.idphoto.ui.fragment.HomePageFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The home page's reload: fetches the specifications again, then lists the common sizes. */
class HomeLoadJob(private val fragment: HomePageFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RefreshSpecificationsCoroutine()
        loadCommonSizeListCoroutine(fragment.mainViewModel)
    }
}
