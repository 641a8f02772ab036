/*
 * A web-view screen tied to one app host. createBinding inflates this fragment's own layout and
 * passes its web view, swipe refresh and progress bar to the base class as a WebViewBinding.
 * onAttach sets arguments that point the page at the host's root over https. shouldOverrideUrl
 * sends any URL on another host to a separate WebViewActivity. getToolbar reads the binding that
 * createBinding stored, so it relies on createBinding having run first.
 */
package com.dravono.apps.android.customDev

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.dravono.apps.core.ui.web.web.WebViewActivity
import com.dravono.apps.core.ui.web.web.WebViewFragment
import com.valsafen.android.internal.component.R
import com.valsafen.android.internal.databinding.FragmentCustomDevHomePageBinding
import com.valsafen.android.internal.injection.ToolbarProvider
import com.valsafen.android.internal.injection.viewBinding
import com.valsafen.android.internal.web.WebViewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class CustomDevHomePageFragment : Hilt_CustomDevHomePageFragment(), ToolbarProvider {

    private companion object {
        const val APP_HOST = "app.eventhost.example"
    }

    /**
     * Holds the full generated binding so the toolbar can be reached later, since WebViewBinding
     * only carries the web view parts.
     */
    private var customBinding: FragmentCustomDevHomePageBinding by viewBinding()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): WebViewBinding {
        val binding = FragmentCustomDevHomePageBinding.inflate(inflater, container, false)
        customBinding = binding
        return binding.run {
            WebViewBinding(
                rootView = root,
                webView = webView,
                swipeRefreshLayout = swipeRefresh,
                progressBar = progressBar
            )
        }
    }

    // Links outside the app host are opened in a separate web view screen.
    override fun shouldOverrideUrl(url: String): Boolean {
        // With no attached context, no activity can be started, so the URL is reported as not
        // handled here.
        val context = context ?: return false
        return if (!isAppHost(url)) {
            startActivity(WebViewActivity.buildIntent(context, url, null))
            true
        } else false
    }

    private fun isAppHost(url: String): Boolean {
        // A URL with no host, such as a relative path, yields null and so counts as outside the
        // app host.
        val host = Uri.parse(url).host ?: return false
        // The dot in the suffix test means "shop.app.eventhost.example" matches but
        // "otherapp.eventhost.example" does not.
        return host.equals(APP_HOST, ignoreCase = true) ||
            host.endsWith(".$APP_HOST", ignoreCase = true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Arguments are rebuilt on every attach.
        arguments = WebViewFragment.createArguments(
            context.getString(R.string.home_page_title),
            "https://$APP_HOST",
            true,
            false
        )
    }

    override fun getToolbar(): Toolbar {
        return customBinding.toolbar.toolbar.toolbarView
    }
}
