/*
 * Coroutine exception handler, registered under the caller's key, that turns any uncaught failure
 * into an error on the AI photo preview view model's order state. The original exception is
 * dropped and replaced by a fixed upload-failure message.
 */
package app.idphoto.coroutine

import com.priderix.idphoto.viewmodel.AIPhotoPreviewViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class AIPhotoUploadExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val viewModel: AIPhotoPreviewViewModel
) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.orderState.setError(Throwable("图片上传失败"))
    }
}
