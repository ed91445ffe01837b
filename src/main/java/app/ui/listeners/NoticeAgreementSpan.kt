package app.ui.listeners

import android.view.View
import android.text.style.ClickableSpan
import com.priderix.idphoto.ui.dialog.NoticeDialog
import com.priderix.idphoto.ui.dialog.ServiceAgreementDialog

/** The service-agreement link in a NoticeDialog's message: opens the agreement over it. */
class NoticeAgreementSpan(private val dialog: NoticeDialog) : ClickableSpan() {
    override fun onClick(widget: View) {
        ServiceAgreementDialog().show(dialog.parentFragmentManager, "ServiceAgreementDialog")
    }
}
