/*
 * Sets the free trial state to loading, then runs SaveCartoonAvatarCoroutine in the view model
 * scope, with CartoonAvatarExceptionHandler receiving its uncaught failures.
 */
package app.idphoto.listener

import androidx.lifecycle.viewModelScope
import com.priderix.idphoto.ui.activity.CartoonAvatarActivity
import app.idphoto.coroutine.CartoonAvatarExceptionHandler
import app.idphoto.coroutine.SaveCartoonAvatarCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class CartoonAvatarLoadAction(val activity: CartoonAvatarActivity) : () -> Unit {
    override fun invoke() = with(activity.viewModel) {
        freeTrialState.setLoading()
        viewModelScope.launch(CartoonAvatarExceptionHandler(CoroutineExceptionHandler, this), block = { SaveCartoonAvatarCoroutine(this@with).invoke() })
        // launch yields a Job, so this trailing Unit keeps the expression-bodied invoke returning
        // Unit.
        Unit
    }

}
