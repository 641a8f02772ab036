/*
 * Renders design-system Compose pieces inside a bare ComponentActivity and reads them back through
 * the semantics tree. Shared helpers list the nodes under the decor view and find the node showing
 * a given text. The main looper is idled by hand after content is set so composition and layout
 * run. The loader test is the exception, because its endless animation would keep the looper busy.
 * The tests cover the loader's progress semantics and visibility, outlined buttons built from
 * singleton lambdas, theme defaults and nesting, the error view's texts and action, and a
 * container that takes its colors from a coloring manager.
 */
package com.valsafen.android.internal.j60

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dravono.apps.android.composeNodes
import com.dravono.apps.android.nodeShowing
import com.dravono.apps.core.ui.compose.components.DravoNoLoaderComposeView
import com.dravono.apps.core.ui.widget.ErrorViewComposeView
import com.valsafen.android.internal.composesingletons.ProgramCardContainer
import com.valsafen.android.internal.s4.u
import com.valsafen.android.internal.t50.OutlinedButtonMediumSingletons
import com.valsafen.android.internal.t50.OutlinedButtonSmallSingletons
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Compose side of the design system, rendered in a host activity and read through semantics. */
@RunWith(RobolectricTestRunner::class)
class DesignSystemComposeTest {

    /**
     * A new activity per test instance, already set up, so each test starts with fresh content.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun nodes() = composeNodes(activity.window.decorView)

    private fun textNode(text: String) = nodeShowing(activity.window.decorView, text)

    /** The clickable node that merges the given text (a button). */
    private fun buttonWith(text: String): SemanticsNode {
        var node: SemanticsNode? = requireNotNull(textNode(text)) { "no text $text" }
        // The text usually sits in a child node of the button, so the loop climbs parent by parent
        // until it reaches a node with a Role. If it hits the root without finding one, the node
        // becomes null and the second message is thrown.
        while (node != null && node.config.getOrNull(SemanticsProperties.Role) == null) node = node.parent
        return requireNotNull(node) { "$text is not in a button" }
    }

    @Test
    fun loaderViewShowsAnIndeterminateProgressAndHides() {
        val loader = DravoNoLoaderComposeView(activity)
        // The first composition runs on attach. The looper is not idled while the loader spins:
        // its infinite animation would keep the frame queue busy.
        activity.setContentView(loader)
        // Exactly one progress node is expected, and it must be indeterminate.
        val progress = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) }
        assertEquals(listOf(ProgressBarRangeInfo.Indeterminate), progress)

        // Only the visibility changes are asserted. Setting the color here just has to work while
        // the view is composed.
        loader.setSecondaryColor(0xFF112233.toInt())
        loader.hide()
        assertEquals(View.INVISIBLE, loader.visibility)
        loader.show()
        assertEquals(View.VISIBLE, loader.visibility)
        // Detaching disposes the composition and stops the animation; the frames still queued are
        // then run, so the UI dispatcher is not left waiting on a dropped callback.
        activity.setContentView(View(activity))
        idle()
    }

    @Test
    fun outlinedButtonSingletonsRenderTheButtons() {
        activity.setContent {
            // Each lambda is called by hand with the composer and 0.
            val composer = u.of(currentComposer)
            OutlinedButtonMediumSingletons.mediumButtonLambda2(composer, 0)
            OutlinedButtonSmallSingletons.smallButtonLambda2(composer, 0)
        }
        idle()
        val medium = buttonWith("Outlined medium button")
        // The medium button from this lambda is enabled, so its node has no Disabled property.
        assertFalse(medium.config.contains(SemanticsProperties.Disabled))
        assertNotNull(textNode("Connect"))
    }

    @Test
    fun compiledFormDefaultBitsDecideTheEnabledState() {
        // Lambda 6 passes enabled = false without its default bit, so the button is disabled.
        activity.setContent { OutlinedButtonMediumSingletons.mediumButtonLambda6(u.of(currentComposer), 0) }
        idle()
        assertTrue(buttonWith("Outlined medium button").config.contains(SemanticsProperties.Disabled))
    }

    @Test
    fun themeDefaultsToLightAndNestedThemeKeepsTheEnclosingColors() {
        val seen = mutableListOf<ThemeColors>()
        val dark = darkColors(secondaryColor = Color(0xFF00CC88))
        activity.setContent {
            // Read outside any AppTheme, so this records the default colors.
            seen += CurrentTheme.colors
            AppTheme(dark) {
                AppTheme {
                    val colors = CurrentTheme.colors
                    // SideEffect records the colors after composition succeeds. seen[0] is the
                    // outer default, and seen[1] is what the inner AppTheme without arguments
                    // resolves to.
                    SideEffect { seen += colors }
                }
            }
        }
        idle()
        assertEquals(Color(0xFF00CC88), seen[0].accent)
        assertEquals(Color(0xFF262F3D), seen[0].primary)
        assertEquals(dark, seen[1])
        // Tints are flattened onto the dark gray, so they stay opaque.
        assertEquals(1f, dark.accentContainer.alpha)
        assertTrue(dark.accentContainer.green > dark.accentContainer.red)
    }

    @Test
    fun errorViewShowsItsTextsAndAnswersTheAction() {
        val view = ErrorViewComposeView(activity)
        var clicks = 0
        view.title.value = "Nothing here"
        view.message.value = "Try again later"
        view.actionText.value = "Retry"
        // The listener is set before the view is attached. clicks counts how many times it is
        // called.
        view.onActionClickedListener = { clicks++ }
        activity.setContentView(view)
        idle()
        assertNotNull(textNode("Nothing here"))
        assertNotNull(textNode("Try again later"))
        val retry = buttonWith("Retry")
        // Invokes the OnClick semantics action directly, the way a tap would. The following idle
        // lets the listener run.
        retry.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertEquals(1, clicks)

        // No action text, no button.
        view.actionText.value = null
        idle()
        // Once recomposition has run, no node shows the old action text.
        assertEquals(null, textNode("Retry"))
    }

    @Test
    fun containerTakesItsColorsFromTheColoringManager() {
        val manager = com.valsafen.android.internal.coloring.EventConfigProvider(activity.application)
        // expected is computed before composing, from the same manager the container receives.
        val expected = Color(manager.f().g())
        val seen = mutableListOf<Color>()
        activity.setContent {
            ProgramCardContainer(coloringManager = manager) {
                androidx.compose.material3.Text("Inside")
                val accent = CurrentTheme.colors.accent
                // The test checks seen.last() because the content may compose more than once.
                SideEffect { seen += accent }
            }
        }
        idle()
        assertNotNull(textNode("Inside"))
        assertEquals(expected, seen.last())
    }
}
