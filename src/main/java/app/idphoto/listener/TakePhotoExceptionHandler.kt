/*
 * Coroutine exception handler for the photo-taking screen. Any uncaught exception in a coroutine
 * carrying it is reported through ErrorPoster as an image-parse failure on the photo view model's
 * parseResult, whatever the exception was.
 */
package app.idphoto.listener

import com.priderix.idphoto.ui.activity.TakePhotoActivity
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class TakePhotoExceptionHandler(key: CoroutineContext.Key<*>, private val activity: TakePhotoActivity) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ErrorPoster.postError("解析图片失败", activity.photoViewModel.parseResult)
    }
}
