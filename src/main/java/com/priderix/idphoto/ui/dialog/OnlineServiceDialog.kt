/*
 * Displays an online service web page in a full-window dialog and lets that page pick a file.
 * onCreateView builds a query URL from app, device and user data and loads it into the WebView. It
 * also attaches the web and chrome clients, a soft-keyboard listener and a close-button listener,
 * each given this dialog. filePathCallback holds the page's pending file-chooser callback;
 * onActivityResult answers it and then clears it. Teardown has two steps: onDestroyView drops the
 * keyboard listener, and onDestroy empties and destroys the WebView.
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
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RomUtils
import com.priderix.idphoto.R
import com.priderix.idphoto.databinding.DialogOnlineServiceBinding
import app.idphoto.listener.ActivityCallback
import app.idphoto.listener.ActivityClickListener
import listeners.OnlineServiceChromeClient
import listeners.OnlineServiceWebViewClient
import app.idphoto.repo.DeviceInfo
import app.idphoto.repo.UserModel
import app.json.MoshiHelper as NullUtils

class OnlineServiceDialog : DialogFragment() {
    lateinit var binding: DialogOnlineServiceBinding
    /**
     * Pending file-chooser callback. It is null when no pick is awaited, and onActivityResult
     * resets it to null after each result.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogOnlineServiceBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.webView.webViewClient = OnlineServiceWebViewClient()
        this.binding.webView.webChromeClient = OnlineServiceChromeClient(this)
        this.binding.webView.loadUrl(buildServiceUrl())
        "initView: getServiceUrl() = ${buildServiceUrl()}"
        // Registered on the host activity's window; onDestroyView removes it again from that same
        // window.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity(), ActivityCallback(this))
        this.binding.closeImage.setOnClickListener(ActivityClickListener(this))
        return this.binding.root
    }

    fun buildServiceUrl(): String {
        val host = getString(R.string.online_service_url)
        val appVer = AppUtils.getAppVersionName()
        val pkgName = AppUtils.getAppPackageName()
        // Joins the device UUID and the user id with a hyphen. When getUserInfo() returns null,
        // the id interpolates as the text null, so a UUID abc gives "abc-null".
        val uuid = "${DeviceInfo.deviceUuid}-${UserModel.getUserInfo()?.id}"
        val channel = DeviceInfo.getChannelName()
        val userAgent = DeviceInfo.userAgent
        val romName = RomUtils.getRomInfo().name
        val romVersion = RomUtils.getRomInfo().version
        val deviceModel = DeviceUtils.getModel()
        val systemVersion = DeviceUtils.getSDKVersionName()

        // currentTimeMillis is read separately for timestamp and for time, so the two values can
        // differ by a few milliseconds.
        return "$host?userId=${UserModel.getUserInfo()?.id}" +
                "&appVersion=$appVer" +
                "&bundleId=$pkgName" +
                "&devicePlatform=android" +
                "&uuid=$uuid" +
                "&channel=$channel" +
                "&timestamp=${System.currentTimeMillis()}" +
                "&isDev=false&clientPlatform=1&devicePlatform=android" +
                "&userAgent=$userAgent" +
                "&brand=$romName" +
                "&brandVersion=$romVersion" +
                "&model=$deviceModel" +
                "&osVersion=$systemVersion" +
                "&time=${System.currentTimeMillis()}"
    }

    // Hands the picked file to the web page's file chooser callback
    private object UploadResultCallback : (ValueCallback<Array<Uri>>, Uri) -> Unit {
        override fun invoke(filePathCallback: ValueCallback<Array<Uri>>, uri: Uri) {
            filePathCallback.onReceiveValue(arrayOf(uri))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1 with a returned data Uri counts as a pick; the result code is not
        // consulted here.
        if (requestCode == 1 && data != null && data.data != null) {
            if (filePathCallback != null) {
                // Passes the callback, the Uri and UploadResultCallback together;
                // UploadResultCallback wraps the Uri in a one-element array.
                NullUtils.ifBothNonNull(filePathCallback, data.data, UploadResultCallback)
            }
            filePathCallback = null
        } else {
            // Any other result answers the pending callback with null, which a WebView file
            // chooser treats as a cancelled pick, and then hands the result to the superclass.
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog, which is why it sits in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.OrderDetailAnimationDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(0x00000000))
            setDimAmount(0f)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices get a
                // black status bar instead.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                statusBarColor = Color.BLACK
            }
        }
        return dialog
    }

    override fun onDestroyView() {
        activity?.window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The page is blanked and its history cleared before destroy, because the WebView cannot
        // be used once destroy has run.
        binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        binding.webView.clearHistory()
        binding.webView.destroy()
        super.onDestroy()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
