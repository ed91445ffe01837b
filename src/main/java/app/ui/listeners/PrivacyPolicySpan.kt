/*
 * Opens the privacy policy over the login dialog when its link in the policy text is tapped.
 */
package app.ui.listeners

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.priderix.idphoto.ui.dialog.LoginDialog
import com.priderix.idphoto.ui.dialog.PrivacyPolicyDialog

/** The privacy-policy link in the login dialog's policy text. */
class PrivacyPolicySpan(private val dialog: LoginDialog) : ClickableSpan() {
    override fun onClick(widget: View) {
        PrivacyPolicyDialog().show(dialog.childFragmentManager, "PrivacyPolicyDialog")
    }

    /**
     * Not calling super skips ClickableSpan's link colour as well as its underline, so the link
     * keeps the text's own colour.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
