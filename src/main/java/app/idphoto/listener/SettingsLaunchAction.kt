package app.idphoto.listener

import androidx.lifecycle.viewModelScope
import com.priderix.idphoto.ui.activity.SettingsActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Launches a coroutine to delete user info.
 */
class SettingsLaunchAction(
    private val activity: SettingsActivity,
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        val model = activity.viewModel
        // The empty handler swallows any failure from deleteUserInfo, so errors are neither raised
        // nor shown.
        model.viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            model.deleteUserInfo()
        }
    }
}
