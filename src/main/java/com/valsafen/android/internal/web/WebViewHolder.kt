package com.valsafen.android.internal.web

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valsafen.android.internal.views.HasRootView

/** The views a web view screen drives, taken from whichever layout holds them. */
class WebViewHolder(
    private val rootView: View,
    val webView: WebView,
    swipeRefreshLayout: SwipeRefreshLayout,
    val progressBar: ProgressBar,
) : HasRootView {
    val swipeRefresh: SwipeRefreshLayout = swipeRefreshLayout

    override fun getRoot(): View = rootView
}
