package listeners

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps the customer-service pages inside the dialog's WebView; a link of another scheme (tel:,
 * mailto:, an app's own) goes to the app that handles it, and is dropped when none does.
 */
open class ServiceWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        if (uri.scheme == "http" || uri.scheme == "https") return false
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
        }
        return true
    }
}

/** The online-service dialog's page client. */
class OnlineServiceWebViewClient : ServiceWebViewClient()

/** The contact-us dialog's page client. */
class ContactWebViewClient : ServiceWebViewClient()
