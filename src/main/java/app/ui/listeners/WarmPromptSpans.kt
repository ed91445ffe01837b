package app.ui.listeners

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.priderix.idphoto.ui.dialog.PrivacyPolicyDialog
import com.priderix.idphoto.ui.dialog.ServiceAgreementDialog
import com.priderix.idphoto.ui.dialog.WarmPromptDialog

/** The user-agreement title in the warm prompt: opens the service agreement over it. */
class AgreementLinkSpan(private val dialog: WarmPromptDialog) : ClickableSpan() {
    override fun onClick(widget: View) {
        ServiceAgreementDialog().show(dialog.childFragmentManager, "ServiceAgreementDialog")
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}

/** The privacy-policy title in the warm prompt. */
class PrivacyLinkSpan(private val dialog: WarmPromptDialog) : ClickableSpan() {
    override fun onClick(widget: View) {
        PrivacyPolicyDialog().show(dialog.childFragmentManager, "PrivacyPolicyDialog")
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}

/** The member-agreement title at the end of the warm prompt. */
class ServiceLinkSpan(private val dialog: WarmPromptDialog) : ClickableSpan() {
    override fun onClick(widget: View) {
        ServiceAgreementDialog().show(dialog.childFragmentManager, "ServiceAgreementDialog")
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}

/** The warm prompt's default answers: nothing beyond closing it. */
object AgreeCallback : () -> Unit {
    override fun invoke() = Unit
}

object DisagreeCallback : () -> Unit {
    override fun invoke() = Unit
}
