package com.valsafen.android.internal.web

/** The web view views, under the name the custom home page uses. */
typealias WebViewBinding = WebViewHolder
