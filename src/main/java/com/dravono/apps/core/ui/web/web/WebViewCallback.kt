package com.dravono.apps.core.ui.web.web

/**
 * Callback interface to interact with activity containing the WevViewFragment
 */
interface WebViewCallback {

    /**
     * Default returns the URL unchanged; hosts override it to rewrite a URL before loading.
     */
    fun resolveUrl(url: String): String = url

    /**
     * Update the progress bar
     */
    fun updateProgress(progress: Int)

    /**
     * Exit WebView
     */
    fun exitWebView()

    fun finishActivity()

    fun finishWithResult()

    /**
     * Callback to allow managing host url loading in the embedding activity
     * @param url the url to validate for loading
     * @return true if the url loading has been handled
     */
    fun shouldOverrideUrl(url: String): Boolean = false

    /**
     * Allow to close the activity or fragment hosting the [WebViewFragment]
     */
    fun closeActivity()
}
