/*
 * Hosts a WebViewFragment in a layout with a toolbar and a progress bar, and acts as the
 * WebViewCallback that the fragment reports back to. On first creation it builds the fragment from
 * the intent extras and the URL the subclass supplies, then adds it to the container. After
 * recreation it finds the fragment already in that container. Page progress drives the progress
 * bar and title calls go to the toolbar. The four exit callbacks all call finish(), and a back
 * press steps back through the web history before leaving.
 */
package com.dravono.apps.core.ui.web.web

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.dravono.apps.core.ui.base.BaseViewModel
import com.dravono.apps.core.ui.base.MvvmActivity
import com.dravono.apps.core.ui.databinding.ActivityWebViewBinding
import com.valsafen.android.internal.b40.f
import com.valsafen.android.internal.b50.a
import com.valsafen.android.internal.injection.c
import com.valsafen.android.internal.injection.f0
import com.valsafen.android.internal.injection.m0
import com.valsafen.android.internal.e70.b
import com.valsafen.android.internal.u60.t

/**
 * Activity to display a webpage
 */
abstract class BaseWebViewActivity<S : m0, VM : BaseViewModel<S>> : MvvmActivity<S, VM>(),
    WebViewCallback, f0 {
    /**
     * The layout binding comes from c with ActivityWebViewBinding::inflate, and it supplies the
     * toolbar and the progress bar used below.
     */
    private val binding by c(this, ActivityWebViewBinding::inflate)

    /**
     * Assigned in onCreate. onBackPressed calls requireNotNull on it, so it must be set before any
     * back press.
     */
    private var webViewFragment: WebViewFragment? = null

    /**
     * Both branches of createWebViewFragment call this, so the URL always comes from the subclass
     * and never from the base extras.
     */
    abstract fun getUrl(): String

    private fun createWebViewFragment(): WebViewFragment {
        val args = intent.extras
        // Without extras the fragment is built with the URL and defaults only, so the title, toolbar flag,
        // context and cache mode set by buildExtras or buildIntent are ignored.
        return if (args != null) {
            // When DISPLAY_TOOLBAR_KEY is absent, getBoolean gives true, so the toolbar is shown.
            // The context and the cache mode are read by key with their expected classes.
            WebViewFragment.newInstance(
                args.getString(TITLE_KEY),
                getUrl(),
                false,
                args.getBoolean(DISPLAY_TOOLBAR_KEY, true),
                com.valsafen.android.internal.b9.c.b(args, WEB_VIEW_CONTEXT_KEY, WebViewContext::class.java),
                com.valsafen.android.internal.b9.c.e(args, CACHE_MODE_KEY, t::class.java)
            )
        } else {
            WebViewFragment.newInstance(null, getUrl(), false)
        }
    }

    private fun addWebViewFragment(): WebViewFragment {
        val fragment = createWebViewFragment()

        supportFragmentManager.beginTransaction().apply {
            // onCreate finds the fragment by the same container id after recreation, so the two
            // ids must match.
            add(f.j.i3, fragment)
            commit()
        }

        return fragment
    }

    override fun Y(): Toolbar = binding.toolbarView

    override fun updateProgress(progress: Int) {
        with(binding) {
            // The bar is visible only while progress is below 100. For example, 45 shows it and
            // 100 hides it.
            progressBar.visibility = if (progress < 100) View.VISIBLE else View.GONE
            progressBar.progress = progress
        }
    }

    override fun exitWebView() {
        finish()
    }

    override fun applyColoring(coloring: a) {
        super.applyColoring(coloring)
        // super applies the rest of the colouring first, then the bar is tinted with coloring.g().
        binding.progressBar.progressTintList = ColorStateList.valueOf(coloring.g())
    }

    override fun onLoggedOut(isSessionRevoked: Boolean) {
        /* no-op */
    }

    override fun p(title: String) {
        Y().title = title
    }

    override fun finishActivity() {
        finish()
    }

    override fun finishWithResult() {
        finish()
    }

    override fun o(subTitle: CharSequence) {
        Y().b(subTitle, getToolbarTitleColor())
    }

    override fun closeActivity() {
        finish()
    }

    override fun onBackPressed() {
        requireNotNull(webViewFragment).run {
            // The fragment is asked whether its page history can go back. Only when it cannot does
            // the default back handling run.
            if (canGoBack2()) {
                goBack2()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(Y())

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A null state means first creation. Otherwise the fragment manager has already restored
        // the fragment, and adding another would stack a second one in the container.
        webViewFragment = if (savedInstanceState == null) {
            addWebViewFragment()
        } else {
            supportFragmentManager.findFragmentById(f.j.i3) as WebViewFragment
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val TITLE_KEY = "title"
        const val DISPLAY_TOOLBAR_KEY = "display_toolbar"
        const val WEB_VIEW_CONTEXT_KEY = "webviewcontext"
        const val CACHE_MODE_KEY = "KEY_WEB_VIEW_CACHE_MODE"

        /**
         * Holds only the title and the toolbar flag. Callers such as WebViewActivity.buildBundle
         * add the URL, the context and the cache mode.
         */
        fun buildExtras(
            title: String?,
            displayToolbar: Boolean
        ): Bundle {
            return Bundle().apply {
                putString(TITLE_KEY, title)
                putBoolean(DISPLAY_TOOLBAR_KEY, displayToolbar)
            }
        }
    }
}
