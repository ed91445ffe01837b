package app.ui.listeners

import android.view.View
import android.text.style.ClickableSpan
import com.priderix.idphoto.ui.dialog.NoticeDialog
import com.priderix.idphoto.ui.dialog.PrivacyPolicyDialog

/** The privacy-policy link in a NoticeDialog's message: opens the policy over it. */
class NoticePrivacySpan(private val dialog: NoticeDialog) : ClickableSpan() {
    override fun onClick(widget: View) {
        PrivacyPolicyDialog().show(dialog.parentFragmentManager, "PrivacyPolicyDialog")
    }
}
