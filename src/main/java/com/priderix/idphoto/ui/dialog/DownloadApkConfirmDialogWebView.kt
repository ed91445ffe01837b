package com.priderix.idphoto.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import com.qq.e.comm.compliance.DownloadConfirmCallBack

/**
 * The ad SDK's confirmation before an app download: shows the app's information page; the
 * decision belongs to the SDK's callback.
 */
class DownloadApkConfirmDialogWebView(
    context: Context,
    private val url: String?,
    private val callBack: DownloadConfirmCallBack?
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(WebView(context).apply { url?.let { loadUrl(it) } })
    }
}
