/*
 * Shows a dialog with no dim and a transparent background, holding a WebView that loads the
 * contact page URL from string resources. A pending file chooser callback is kept in
 * filePathCallback and completed in onActivityResult. A soft-keyboard listener is registered on
 * the activity in onCreateView and removed again in onDestroyView.
 */
package com.priderix.idphoto.ui.dialog

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.KeyboardUtils
import com.priderix.idphoto.R
import com.priderix.idphoto.databinding.DialogContactUsBinding
import app.dispatch.CallbackDispatcher
import app.idphoto.listener.ClickHandler
import listeners.ContactWebChromeClient
import listeners.ContactWebViewClient
import app.json.MoshiHelper as NullUtils

class ContactUsDialog : DialogFragment() {

    lateinit var binding: DialogContactUsBinding
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Completes the WebView file chooser. Request code 1 with a URI passes that single URI, and
     * any other result passes null. The field is cleared in both branches, so the same callback is
     * not answered again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val safeFilePathCallback = filePathCallback
        if (requestCode == 1 && data != null && data.data != null) {
            if (safeFilePathCallback != null) {
                // Hand the picked file to the pending file chooser callback of the web view
                NullUtils.ifBothNonNull(safeFilePathCallback, data.data) { _mUploadMessage, _uri ->
                    _mUploadMessage.onReceiveValue(arrayOf(_uri))
                }
            }
            filePathCallback = null
        } else {
            // The WebView expects onReceiveValue to be called even when the chooser is cancelled,
            // and null tells it no file was chosen.
            safeFilePathCallback?.onReceiveValue(null)
            filePathCallback = null
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Router)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val dialogWindow = dialog.window
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // A dim amount of zero leaves the screen behind the dialog undimmed.
            dialogWindow.setDimAmount(0.0f)
            if (Build.VERSION.SDK_INT >= 23) {
                // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, available from API 23, and it
                // draws dark status bar icons; older versions get a black status bar instead.
                dialogWindow.decorView.systemUiVisibility = 8192
            } else {
                dialogWindow.statusBarColor = Color.BLACK
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_contact_us, container, false)
        binding = DialogContactUsBinding.bind(view)
        binding.webView.setWebViewClient(ContactWebViewClient())
        binding.webView.setWebChromeClient(ContactWebChromeClient(this))
        binding.webView.loadUrl(getString(R.string.contact_us_url))
        KeyboardUtils.registerSoftInputChangedListener(requireActivity(), CallbackDispatcher(this))

        binding.textView.setOnClickListener(ClickHandler(this))
        return binding.root
    }

    override fun onDestroyView() {
        // This pairs with the registration in onCreateView, so the keyboard listener does not keep
        // this dialog once its view is gone.
        activity?.window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
        super.onDestroyView()
    }

    companion object {
        const val defaultValue = 0
    }
}
