/*
 * Builds a WebView for loading web pages, with JavaScript, DOM storage, cookies including
 * third-party ones, cache-first loading, no zoom and hidden scrollbars, all set once in the
 * constructor.
 */
package com.priderix.idphoto.ui.view

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

// Below Android M the WebView is built on a context with a fresh Configuration
class BaseWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) context.createConfigurationContext(Configuration()) else context, attrs) {
    init {
        CookieManager.getInstance().setAcceptCookie(true)
        // Third-party cookies are allowed per WebView, so this instance must be passed.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false
        with(settings) {
            javaScriptEnabled = true
            // Cached resources are used even when expired; the network is used only when nothing
            // is cached.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(false)
            loadsImagesAutomatically = true
        }
    }
}
