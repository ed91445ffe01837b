/*
 * Cancels the view model's stored job with a cancellation cause carrying a fixed message.
 */
package app.idphoto.listener

import com.priderix.idphoto.ui.activity.AIPhotoPreviewActivity
import java.util.concurrent.CancellationException

/**
 * Cancels the in-flight personal photo coroutine.
 */
class CancelPersonalPhotoAction(
    private val activity: AIPhotoPreviewActivity,
) : Function0<Unit> {
    override fun invoke() {
        val job = activity.viewModel.coroutineScope
        // The check makes repeat calls harmless: a null, finished or already cancelled job is left
        // alone.
        if (job != null && job.isActive) {
            job.cancel(CancellationException("取消个人形象照任务"))
        }
    }
}
