package listeners

import android.widget.SeekBar
import com.priderix.idphoto.R
import com.priderix.idphoto.ui.dialog.ChangeFileDialog

/**
 * Seek bar of ChangeFileDialog: the chosen file size in KB becomes the dialog's minSize, which its
 * confirm button writes into the order.
 */
class ChangeFileSeekBarListener(private val dialog: ChangeFileDialog) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        dialog.minSize = progress
        dialog.binding.sizeText.text = dialog.getString(R.string.order_file_size_kb, progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
