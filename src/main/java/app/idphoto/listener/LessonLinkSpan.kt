/*
 * Clickable text span that opens the photo-taking lesson page from the customize preview page and
 * draws its text underlined in the colour #B17600.
 */
package app.idphoto.listener

import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.priderix.idphoto.ui.activity.CustomizePreviewActivity
import com.priderix.idphoto.ui.activity.TakePhotosLessonActivity

/**
 * 点击后跳转拍照教程页面
 */
 class LessonLinkSpan(
    private val activity: CustomizePreviewActivity
):ClickableSpan(){
    override fun onClick(widget: View) {
        activity.startActivity(
            Intent(activity,TakePhotosLessonActivity::class.java)
        )
    }
    override fun updateDrawState(ds: TextPaint) {
        // Calling super first keeps the default link styling, which the colour and underline below
        // then override.
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#B17600")
        ds.isUnderlineText = true
    }
}
