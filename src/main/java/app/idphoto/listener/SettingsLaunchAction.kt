package app.idphoto.listener

import android.widget.Toast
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
        // The handler shows the user a message when deleteUserInfo fails.
        model.viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            Toast.makeText(activity, "注销账号失败，请重试", Toast.LENGTH_LONG).show()
        }) {
            model.deleteUserInfo()
        }
    }
}
