package com.valsafen.android.internal.web

import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner

/** Runs the web view between onResume and onPause. */
class ResumePauseObserver(webView: WebView) : WebViewLifecycleObserver(webView) {
    override fun onResume(owner: LifecycleOwner) {
        webView.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        webView.onPause()
    }
}
