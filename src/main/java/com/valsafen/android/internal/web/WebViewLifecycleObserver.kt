package com.valsafen.android.internal.web

import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver

/** Pauses and resumes a web view with a lifecycle. */
abstract class WebViewLifecycleObserver(protected val webView: WebView) : DefaultLifecycleObserver
