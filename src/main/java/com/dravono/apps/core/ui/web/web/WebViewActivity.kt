/*
 * Concrete web activity that takes its page URL from the intent extras and uses MainViewModel,
 * ignoring its state. buildIntent writes the URL, the title, the toolbar flag, an optional context
 * and an optional cache mode under the keys that BaseWebViewActivity reads. Starting it through
 * buildIntent therefore passes every fragment setting.
 */
package com.dravono.apps.core.ui.web.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.core.ui.base.MainViewModel
import com.valsafen.android.internal.injection.m0
import com.valsafen.android.internal.u00.g
import com.valsafen.android.internal.u60.t
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity<m0, MainViewModel>() {
    override fun createViewModel() = ViewModelProvider(this)[MainViewModel::class.java]

    override fun bindState(state: m0) = Unit

    /**
     * Reads the extra written under URL_KEY by buildBundle.
     */
    override fun getUrl(): String = intent.g(URL_KEY)

    companion object {
        const val URL_KEY = "url"

        // By default the toolbar is shown, and both the cache mode and the context are null.
        fun buildIntent(
            context: Context,
            url: String,
            title: String?,
            displayToolbar: Boolean = true,
            webViewLoadingCacheMode: t? = null,
            webViewContext: WebViewContext? = null,
        ): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                putExtras(buildBundle(url, title, displayToolbar, webViewLoadingCacheMode, webViewContext))
            }
        }

        private fun buildBundle(
            url: String,
            title: String?,
            displayToolbar: Boolean,
            webViewLoadingCacheMode: t? = null,
            webViewContext: WebViewContext? = null
        ): Bundle {
            // Starts from the base extras and adds the remaining keys. A null context or cache
            // mode is still stored under its key as a null value.
            return BaseWebViewActivity.buildExtras(title, displayToolbar).apply {
                putString(URL_KEY, url)
                putParcelable(WEB_VIEW_CONTEXT_KEY, webViewContext)
                putSerializable(CACHE_MODE_KEY, webViewLoadingCacheMode)
            }
        }
    }
}
