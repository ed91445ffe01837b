package crop

import android.view.View
import com.priderix.idphoto.ui.view.CutPhotoLayoutTask
import com.priderix.idphoto.ui.view.CutPhotoView

/** When the crop frame changes size, fits the photo to the new frame. */
class CropLayoutChangeListener(private val view: CutPhotoView) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) return
        val bitmap = view.bitmap ?: return
        v.post(CutPhotoLayoutTask(view, bitmap))
    }
}
