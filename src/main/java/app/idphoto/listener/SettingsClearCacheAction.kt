/*
 * Starts the settings view model's clearCache in viewModelScope, so it is cancelled once that view
 * model is cleared.
 */
package app.idphoto.listener

import androidx.lifecycle.viewModelScope
import com.priderix.idphoto.ui.activity.SettingsActivity
import kotlinx.coroutines.launch

/**
 * Launches the cache clearing in the view model's scope.
 */
class SettingsClearCacheAction(
    private val activity: SettingsActivity,
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        val model = activity.viewModel
        model.viewModelScope.launch {
            model.clearCache()
        }
    }
}
