/*
 * When a page's file input asks for files, the client gives the page's callback to its dialog
 * through keepCallback, then starts a system chooser for openable images from that dialog with
 * request code 1. The two subclasses differ only in which dialog's filePathCallback field keeps
 * the callback.
 */
package listeners

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import com.priderix.idphoto.ui.dialog.ContactUsDialog
import com.priderix.idphoto.ui.dialog.OnlineServiceDialog

/**
 * A page's file input opens the image picker; the dialog keeps the page's callback and answers it
 * in onActivityResult (request code 1).
 */
abstract class ServiceChromeClient(private val dialog: DialogFragment) : WebChromeClient() {

    /**
     * Stores the page's callback in the owning dialog; null clears it when no chooser could be
     * started.
     */
    abstract fun keepCallback(callback: ValueCallback<Array<Uri>>?)

    override fun onShowFileChooser(
        webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams
    ): Boolean {
        // The callback is stored before the chooser starts, so it is already in the dialog when
        // the picked image comes back.
        keepCallback(filePathCallback)
        val intent = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")
        return try {
            @Suppress("DEPRECATION")
            dialog.startActivityForResult(Intent.createChooser(intent, null), 1)
            true
        } catch (e: Exception) {
            // Clearing the callback and returning false tells the WebView that no chooser is
            // shown, so the dialog holds no callback that nothing will answer.
            keepCallback(null)
            false
        }
    }
}

class OnlineServiceChromeClient(private val dialog: OnlineServiceDialog) : ServiceChromeClient(dialog) {
    override fun keepCallback(callback: ValueCallback<Array<Uri>>?) {
        dialog.filePathCallback = callback
    }
}

class ContactWebChromeClient(private val dialog: ContactUsDialog) : ServiceChromeClient(dialog) {
    override fun keepCallback(callback: ValueCallback<Array<Uri>>?) {
        dialog.filePathCallback = callback
    }
}
