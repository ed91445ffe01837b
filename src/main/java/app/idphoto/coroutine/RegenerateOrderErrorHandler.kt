/*
 * Coroutine exception handler that reports any uncaught regenerate-order failure through the view
 * model's pay status.
 */
package app.idphoto.coroutine

import com.priderix.idphoto.base.livedata.StateData
import com.priderix.idphoto.viewmodel.MyOrderViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RegenerateOrderErrorHandler(key: CoroutineContext.Key<*>, private val viewModel: MyOrderViewModel) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Drops the actual exception and posts ERROR with null data and a fixed message; postValue
        // works from any thread.
        viewModel.payStatusLiveData.postValue(
            StateData(StateData.State.ERROR, null, Throwable("重新生成失败"))
        )
    }
}
