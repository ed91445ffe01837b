/*
 * Coroutine exception handler for the multi-step select photo page. On any uncaught exception,
 * whatever its type, it posts a fixed failure message to the view model's parseResult through
 * ErrorPoster. The caller supplies the context key.
 */
package app.idphoto.listener

import com.priderix.idphoto.ui.activity.SelectPhotoMultiStepActivity
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 多规格选择照片页面解析图片出现异常时提示失败
 */
 class MultiStepExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val activity: SelectPhotoMultiStepActivity
): AbstractCoroutineContextElement(key),CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ErrorPoster.postError("解析图片失败",activity.viewModel.parseResult)
    }
}
