/*
 * Opens the service agreement over the login dialog when its link in the policy text is tapped.
 */
package app.ui.listeners

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.priderix.idphoto.ui.dialog.LoginDialog
import com.priderix.idphoto.ui.dialog.ServiceAgreementDialog

/** The service-agreement link in the login dialog's policy text. */
class UserAgreementSpan(private val dialog: LoginDialog) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Shown through the login dialog's child fragment manager, so the agreement belongs to the
        // login dialog and is removed along with it.
        ServiceAgreementDialog().show(dialog.childFragmentManager, "ServiceAgreementDialog")
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
