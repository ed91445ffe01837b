/*
 * Coroutine exception handler for category loading. Whatever the exception, it posts one fixed
 * error message together with the view model's categories.
 */
package app.idphoto.coroutine

import app.idphoto.listener.ErrorPoster
import com.priderix.idphoto.viewmodel.AIPhotoCategoryViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class AIPhotoCategoryErrorHandler(
    private val viewModel: AIPhotoCategoryViewModel
) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The exception itself is not read or logged here.
        ErrorPoster.postError("分类数据加载失败", viewModel.categories)
    }
}
