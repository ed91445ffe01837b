package app.idphoto.listener

import com.priderix.idphoto.ui.activity.CustomizeSizeActivity

/**
 * Only reads the activity's view model.
 */
class CustomizeSizeReloadAction(
    private val activity: CustomizeSizeActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.viewModel
    }
}
