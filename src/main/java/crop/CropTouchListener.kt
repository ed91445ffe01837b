package crop

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.priderix.idphoto.ui.view.CutPhotoView

/** Lets the photo view pan and zoom, and pulls the photo back inside the crop frame when the finger lifts. */
class CropTouchListener(private val view: CutPhotoView) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            v.post { view.clampCenterToBorder() }
        }
        return false
    }
}
