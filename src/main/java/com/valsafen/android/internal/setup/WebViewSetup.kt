package com.valsafen.android.internal.setup

import android.content.Context
import android.content.pm.ApplicationInfo
import android.webkit.WebView

/** Process-wide web view settings, applied before the first web view loads a page. */
object WebViewSetup {
    @Volatile
    private var done = false

    /** Lets Chrome's inspector attach to the app's web views in debuggable builds only. */
    fun setup(context: Context) {
        if (done) return
        synchronized(this) {
            if (done) return
            val debuggable = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
            WebView.setWebContentsDebuggingEnabled(debuggable)
            done = true
        }
    }
}
