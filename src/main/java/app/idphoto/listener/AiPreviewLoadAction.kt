package app.idphoto.listener

import com.priderix.idphoto.ui.activity.AIPhotoPreviewActivity

/**
 * Re-opens the activity's photo choice, so the user can upload another photo.
 */
class AiPreviewLoadAction(
    private val activity: AIPhotoPreviewActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.showSelectPhotoDialog()
    }
}
