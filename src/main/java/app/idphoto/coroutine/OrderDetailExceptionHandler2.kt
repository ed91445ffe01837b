package app.idphoto.coroutine

import com.priderix.idphoto.viewmodel.OrderDetailViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// Reports any failure to the view model's save state as a new, empty Throwable.
class OrderDetailExceptionHandler2(private val viewModel: OrderDetailViewModel) :
    AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
    /**
     * The original exception is dropped, so observers of saveState cannot tell what failed.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.saveState.postError(Throwable())
    }

}
