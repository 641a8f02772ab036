package com.valsafen.android.internal.components

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import com.valsafen.android.internal.s4.i
import com.valsafen.android.internal.s4.l3
import com.valsafen.android.internal.s4.u
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A compiled-form (decompiled) composable with its own restart block: it renders, and recomposes
 * when its caller passes new arguments and when state it reads itself changes.
 */
@RunWith(RobolectricTestRunner::class)
class HtmlLinkTextTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun detach() {
        activity.setContentView(View(activity))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    private fun textView(view: View = activity.window.decorView): TextView? = when (view) {
        is TextView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun showsTheHtmlAndRecomposesOnNewTextAndOnStateItReads() {
        val text = mutableStateOf("<b>one</b> ")
        val count = mutableStateOf(1)
        var pressed = 0
        activity.setContent {
            // The caller reads [text]; CountedText reads [count] in its own body.
            CountedText(text.value, count, { pressed++ }, u.of(currentComposer), 0)
        }
        idle()
        assertEquals("one 1", textView()!!.text.toString())

        text.value = "<a href=\"https://example.com\">two</a>"
        idle()
        assertEquals("two1", textView()!!.text.toString())

        // Recomposition keeps the view; only its text is bound again.
        val shown = textView()
        count.value = 2
        idle()
        assertEquals("two2", textView()!!.text.toString())
        count.value = 3
        idle()
        assertEquals("two3", textView()!!.text.toString())
        assertSame(shown, textView())

        textView()!!.performClick()
        assertEquals(1, pressed)
    }
}

/** Compiled form, as the decompiled files write it: restart block re-calls the function. */
@i
private fun CountedText(text: String, count: MutableState<Int>, onPressed: () -> Unit, composer: u?, changed: Int) {
    val started = composer!!.P(1234)
    HtmlLinkText(Modifier, text + "<span>" + count.value + "</span>", onPressed, started, 0)
    val endRestartGroup = started.R()
    endRestartGroup?.a { restartComposer, _ ->
        CountedText(text, count, onPressed, restartComposer, l3.b(changed or 1))
    }
}
