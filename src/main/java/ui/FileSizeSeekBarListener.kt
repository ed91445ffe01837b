package ui

import android.widget.SeekBar
import com.priderix.idphoto.R
import com.priderix.idphoto.ui.fragment.EditChangeFileSizeFragment

/**
 * Maps the seek bar onto the specification's size range (KB): 0 is sizeMin, the end is sizeMax.
 * The chosen size goes to the view model and into the value label.
 */
class FileSizeSeekBarListener(private val fragment: EditChangeFileSizeFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val spec = fragment.viewModel.specification.value ?: return
        if (spec.sizeMax <= 0) return
        val size = spec.sizeMin + (spec.sizeMax - spec.sizeMin) * progress / seekBar.max
        fragment.viewModel.selectedPhotoSize = size
        fragment.binding.valueText.text = fragment.getString(R.string.image_require_size, size)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
