/*
 * Renders HTML-formatted text in a TextView hosted through b.a, with links and body text in one
 * color, and calls onTextPressed when the text itself is tapped. Argument checks are folded into a
 * dirty bit mask, and the body is skipped when that mask and groupComposer.f() allow. Otherwise an
 * anonymous Function1 binds the view, where a click listener and the a.n(textView).s handler share
 * one timestamp so a link tap is not also counted as a text press.
 */
package com.valsafen.android.internal.components

import android.content.Context
import android.os.SystemClock
import android.widget.TextView
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.valsafen.android.internal.html.HtmlUtils
import com.valsafen.android.internal.m8.d
import com.valsafen.android.internal.n7.b
import com.valsafen.android.internal.resources.R
import com.valsafen.android.internal.s4.i
import com.valsafen.android.internal.s4.l3
import com.valsafen.android.internal.s4.n
import com.valsafen.android.internal.s4.u
import com.valsafen.android.internal.s4.x
import com.valsafen.android.internal.xx0.a

// A click on the text this soon after a link tap is treated as part of the link tap.
private const val LINK_PRESS_DEBOUNCE_MS = 100

@i
@n(applier = "androidx.compose.ui.UiComposable")
fun HtmlLinkText(
    modifier: Modifier,
    textWithHtml: String,
    onTextPressed: () -> Unit,
    composer: u?,
    changed: Int
) {
    var dirty: Int
    // composer must be non-null; the !! throws otherwise.
    val groupComposer = composer!!.P(-1285971998)
    if ((changed and 0xe) != 0) {
        dirty = changed
    } else {
        dirty = if (groupComposer.D(modifier)) 4 else 2
        dirty = changed or dirty
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (groupComposer.D(textWithHtml)) 32 else 16
    }
    if ((changed and 896) == 0) {
        dirty = dirty or if (groupComposer.g0(onTextPressed)) 256 else 128
    }
    // When each check contributes its false value (2, 16, 128), dirty masked by 731 is 146, so the
    // body is skipped only if f() also returns true; any true check adds 4, 32 or 256 and forces
    // the body to run.
    if ((dirty and 731) != 146 || !groupComposer.f()) {
        if (x.b0()) {
            x.r0(
                -1285971998,
                dirty,
                -1,
                "com.example.apps.feature.community.event.component.HtmlLinkText (HtmlLinkText.kt:20)"
            )
        }
        val localContext = groupComposer.k(LocalContext)
        b.a(
            { viewContext: Context -> TextView(viewContext) },
            modifier,
            object : Function1<TextView, Unit> {
                override fun invoke(view: TextView) {
                    bindTextView(view)
                }

                private fun bindTextView(textView: TextView) {
                    // Both colors come from the same resource, so links look like the surrounding
                    // text.
                    textView.setTextColor(d.g(localContext, R.color.html_link_text))
                    textView.setLinkTextColor(d.g(localContext, R.color.html_link_text))
                    textView.setText(HtmlUtils.fromHtml(textWithHtml).trim())
                    // Captured by both listeners and declared inside the binding, so each call of
                    // invoke starts with no recorded link tap.
                    var timeOfLastLinkPress: Long? = null
                    textView.setOnClickListener {
                        val lastPressTime = timeOfLastLinkPress
                        // Example: a link tap recorded at 5000 ms and a click at 5050 ms differ by
                        // 50, not above 100, so onTextPressed is not called; a click at 5200 ms
                        // calls it.
                        if (lastPressTime == null || SystemClock.elapsedRealtime() - lastPressTime > LINK_PRESS_DEBOUNCE_MS) {
                            onTextPressed.invoke()
                        }
                    }
                    // Records the link tap and lets the link be handled as usual.
                    a.n(textView).s { _, _ ->
                        timeOfLastLinkPress = SystemClock.elapsedRealtime()
                        false
                    }
                }
            },
            groupComposer,
            dirty shl 3 and 112 or 6,
            0
        )
        if (x.b0()) {
            x.q0()
        }
    } else {
        groupComposer.x()
    }
    val endRestartGroup = groupComposer.R()
    // Re-runs with the same arguments, with the lowest bit set in changed.
    endRestartGroup?.a { restartComposer, _ ->
        HtmlLinkText(modifier, textWithHtml, onTextPressed, restartComposer, l3.b(changed or 1))
    }
}
