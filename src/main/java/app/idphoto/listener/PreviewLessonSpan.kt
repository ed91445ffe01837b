/*
 * A span placed in styled text on the preview screen: tapping it starts TakePhotosLessonActivity,
 * and it draws with a fixed color and an underline.
 */
package app.idphoto.listener

import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.priderix.idphoto.ui.activity.PreviewActivity
import com.priderix.idphoto.ui.activity.TakePhotosLessonActivity

/**
 * Clickable span that opens the photo-taking lesson activity.
 */
class PreviewLessonSpan(
    private val activity: PreviewActivity,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(activity, TakePhotosLessonActivity::class.java)
        activity.startActivity(intent)
    }
    override fun updateDrawState(ds: TextPaint) {
        // super runs first so the default link styling applies, and the color and underline set
        // after it override that.
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#B17600")
        ds.isUnderlineText = true
    }
}
