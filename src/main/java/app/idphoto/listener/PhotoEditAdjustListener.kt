package app.idphoto.listener

import com.priderix.idphoto.ui.activity.PhotoEditActivity
import com.priderix.idphoto.ui.view.ClothAdjustView

/**
 * Changes the adjustment value in steps of 5 within -15..15 and updates the view.
 */
class PhotoEditAdjustListener(
    private val activity: PhotoEditActivity,
) : ClothAdjustView.OnClothAdjustListener {
    /**
     * Raises the value by 5, up to 15; 10 becomes 15, then further clicks change nothing.
     */
    override fun onIncreaseClick() {
        val vm = activity.viewModel
        val current = vm.beautifyValue.value
        if (current != null && current < 15) {
            vm.beautifyValue.value = current + 5
            vm.createIdPhotoImage(true)
        }
        // The arrows refresh even at the limit, using the stored value.
        val value = activity.viewModel.beautifyValue.value ?: return
        activity.binding.clothAdjustView.updateArrowState(value)
    }

    /**
     * Lowers the value by 5, down to -15; -15 stays -15.
     */
    override fun onDecreaseClick() {
        val vm = activity.viewModel
        val current = vm.beautifyValue.value
        if (current != null && current > -15) {
            // The image is rebuilt only when the value actually changed.
            vm.beautifyValue.value = current - 5
            vm.createIdPhotoImage(true)
        }
        val value = activity.viewModel.beautifyValue.value ?: return
        activity.binding.clothAdjustView.updateArrowState(value)
    }
}
