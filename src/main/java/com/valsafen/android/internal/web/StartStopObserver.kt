package com.valsafen.android.internal.web

import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner

/** Runs the web view between onStart and onStop. */
class StartStopObserver(webView: WebView) : WebViewLifecycleObserver(webView) {
    override fun onStart(owner: LifecycleOwner) {
        webView.onResume()
    }

    override fun onStop(owner: LifecycleOwner) {
        webView.onPause()
    }
}
