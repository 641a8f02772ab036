/*
 * A text view that reads three boolean style attributes once, at construction, and keeps them
 * fixed for its lifetime. Unless `customSpannable` is set, it installs a shared spannable factory
 * that swaps URL spans for the app's own span. When links open in the app, a link handler is set
 * up later through `post`. That handler is resolved from an entry point against the application
 * context, wrapped in `m0` and passed to what `a.k` or `a.n` returns. `textStyle` changes only the
 * style of the current typeface.
 */
package com.dravono.apps.core.ui.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.valsafen.android.internal.b40.f
import com.valsafen.android.internal.e70.b0
import com.valsafen.android.internal.e70.m0
import com.valsafen.android.internal.e70.p0
import com.valsafen.android.internal.xk0.e
import com.valsafen.android.internal.xx0.a

open class SwapTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Defaults to true when the attribute is absent, and decides whether any link handler is set
     * up at all.
     */
    val openLinksInApp: Boolean
    /**
     * Chooses `setLinkHandlerHtml` over `setLinkHandler` in the deferred init step, and defaults
     * to true.
     */
    private val linkHandlerHtml: Boolean

    /**
     * When true, the platform's default spannable factory is kept, so URL spans are left as they
     * are.
     */
    private val customSpannable: Boolean

    var textStyle: Int
        get() = typeface.style
        set(value) {
            if (typeface.style != value) {
                // The two-argument `setTypeface` derives a typeface of the same family in the
                // requested style.
                setTypeface(typeface, value)
                invalidate()
            }
        }

    init {
        val arr = context.theme.obtainStyledAttributes(attrs, f.s.CC, defStyleAttr, 0)
        // The `finally` block recycles the TypedArray even if reading an attribute throws.
        try {
            customSpannable = arr.getBoolean(f.s.FC, false)
            openLinksInApp = arr.getBoolean(f.s.EC, true)
            linkHandlerHtml = arr.getBoolean(f.s.DC, true)
        } finally {
            arr.recycle()
        }
        if (!customSpannable) {
            setSpannableFactory(spannableFactory)
        }
        if (openLinksInApp) {
            // Deferred with `post`, so the link setup runs on a later UI-thread pass rather than
            // inside the constructor.
            post {
                if (linkHandlerHtml) setLinkHandlerHtml() else setLinkHandler()
            }
        }
    }

    fun setLinkHandler(linkifyMask: Int = Linkify.ALL) {
        a.k(linkifyMask, this)
            .s(m0(getLinkHandlerEntryPoint().getLinkHandler()))
    }

    fun setLinkHandlerHtml() {
        a.n(this).s(m0(getLinkHandlerEntryPoint().getLinkHandler()))
    }

    private fun getLinkHandlerEntryPoint(): LinkHandlerEntryPoint =
        e.d(context.applicationContext, LinkHandlerEntryPoint::class.java)

    companion object {
        // A single stateless factory is shared by every instance, since it holds no fields.
        private val spannableFactory = DefaultSpannableFactory()
    }

    // Replaces plain URL spans with the app's own link span.
    private class LinkSpannableString(source: CharSequence) : SpannableString(source) {
        override fun setSpan(what: Any, start: Int, end: Int, flags: Int) {
            // Every URLSpan, such as one added by Linkify, becomes a `p0` built from its URL. Any
            // other span is stored unchanged.
            val wrapper = if (what is URLSpan) p0(what.url) else what
            super.setSpan(wrapper, start, end, flags)
        }
    }

    private class DefaultSpannableFactory : Spannable.Factory() {
        override fun newSpannable(source: CharSequence): Spannable = LinkSpannableString(source)
    }

    @com.valsafen.android.internal.wk0.b
    @com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.nl0.a::class)
    interface LinkHandlerEntryPoint {
        fun getLinkHandler(): b0
    }
}
