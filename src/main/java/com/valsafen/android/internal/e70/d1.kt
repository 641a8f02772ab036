package com.valsafen.android.internal.e70

import com.dravono.apps.core.ui.web.web.WebViewContext
import java.io.Serializable

/**
 * How the in-app web view shows a link: its [title], whether the toolbar is shown, the screen it
 * belongs to and the web view's cache mode (the serializable cache mode the web view activity
 * stores in its extras).
 */
data class d1(
    val title: String,
    val displayToolbar: Boolean,
    val webViewContext: WebViewContext,
    val cacheMode: Serializable?,
)
