/*
 * Handles coroutine failures while loading categories: it ignores the exception and posts a fixed
 * failure message through ErrorPoster against the view model's categories data.
 */
package app.idphoto.coroutine

import com.priderix.idphoto.viewmodel.CategoryViewModel
import app.idphoto.listener.ErrorPoster
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CategoryErrorHandler(key: CoroutineContext.Key<*>, private val model: CategoryViewModel) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The context and exception are not read, so every failure produces the same message.
        ErrorPoster.postError("加载规格分类失败", model.categories)
    }

}
