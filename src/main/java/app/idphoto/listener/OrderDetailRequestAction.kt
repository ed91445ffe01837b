/*
 * Marks the order's save state as loading, then runs the HD photo save job in the view model's
 * scope.
 */
package app.idphoto.listener

import androidx.lifecycle.viewModelScope
import com.priderix.idphoto.ui.activity.OrderDetailActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.idphoto.coroutine.saveHdIdPhotoJob

/**
 * Starts saving the HD photo in the view model's scope.
 */
class OrderDetailRequestAction(
    private val activity: OrderDetailActivity,
) : Function0<Unit> {
    override fun invoke() {
        val vm = activity.viewModel
        // Loading is set before the launch, so it is shown even when the job fails at once.
        vm.saveState.setLoading()
        // Any exception the job throws is posted to saveState as an error instead of being
        // rethrown.
        val handler = CoroutineExceptionHandler { _, throwable -> vm.saveState.postError(throwable) }
        vm.viewModelScope.launch(handler) {
            saveHdIdPhotoJob(vm)
        }
    }
}
