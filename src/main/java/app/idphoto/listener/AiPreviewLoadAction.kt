package app.idphoto.listener

import com.priderix.idphoto.ui.activity.AIPhotoPreviewActivity

/**
 * Delegates to the activity's AI photo request on each invoke.
 */
class AiPreviewLoadAction(
    private val activity: AIPhotoPreviewActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.getAiIdPhotoPlus()
    }
}
