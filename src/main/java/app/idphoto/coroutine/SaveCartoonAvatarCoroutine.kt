/*
 * Saves the photo of the cartoon-avatar view model's current order on the IO dispatcher. The
 * outcome goes to freeTrialState as a success value, so a failed or skipped save shows up as
 * success carrying false.
 */
package app.idphoto.coroutine

import app.idphoto.order.OrderSaveHelperV3
import com.priderix.idphoto.viewmodel.CartoonAvatarViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveCartoonAvatarCoroutine(
  private val viewModel: CartoonAvatarViewModel
) {
  class SaveFinishedCheck(
    private val viewModel: CartoonAvatarViewModel
  ) {
    /**
     * Returns false when orderState holds no order data; otherwise it returns the result of
     * OrderSaveHelperV3.saveOrderPhoto.
     */
    suspend operator fun invoke():Boolean{
      viewModel.orderState.value?.data?.let {order->
        return OrderSaveHelperV3.saveOrderPhoto(order)
      }
      return false
    }
  }
  suspend operator fun invoke() {
    val finished = withContext(Dispatchers.IO) {
      SaveFinishedCheck(viewModel)()
    }
    viewModel.freeTrialState.setSuccess(finished)
  }
}
