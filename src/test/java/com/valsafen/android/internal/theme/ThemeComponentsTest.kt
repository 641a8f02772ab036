/*
 * Renders the app theme, the top app bar, the confirmation dialog and the compiled-form singletons
 * inside a Robolectric activity, finding views through compose semantics nodes. It also checks the
 * theme overloads, the button state mapper and the subtitle flow of TopAppBarViewModel. Composable
 * tests capture values with SideEffect, which runs after each applied composition, so the last
 * captured entry is the newest state. Every state change or click is followed by draining the main
 * looper before asserting.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.valsafen.android.internal.theme

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dravono.apps.android.clickNode
import com.dravono.apps.android.composeNodes
import com.dravono.apps.android.nodeShowing
import com.dravono.apps.maps.ButtonState
import com.dravono.apps.maps.R as MapsR
import com.valsafen.android.internal.appbar.ScreenContext
import com.valsafen.android.internal.appbar.SubtitleContext
import com.valsafen.android.internal.appbar.TopAppBarViewModel
import com.valsafen.android.internal.button.ButtonStateMapper
import com.valsafen.android.internal.coloring.EventConfigProvider
import com.valsafen.android.internal.components.AppTopAppBarDefaults
import com.valsafen.android.internal.composesingletons.AppTopAppBarWithColor
import com.valsafen.android.internal.composesingletons.TopAppBarSingletons
import com.valsafen.android.internal.composesingletons.UnderlinedButtonSingletons
import com.valsafen.android.internal.dialog.ConfirmationDialog
import com.valsafen.android.internal.j60.ThemeColors
import com.valsafen.android.internal.j60.lightColors
import com.valsafen.android.internal.icon.IconPair
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The theme, the top app bar and the alert dialog rendered in a host activity, and their rules. */
@RunWith(RobolectricTestRunner::class)
class ThemeComponentsTest {

    /**
     * JUnit builds a new instance of the test class for each test method, so each test gets its
     * own activity that has already been through setup.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()


    /**
     * Clicks, then drains the main looper so recomposition and callbacks finish before the caller
     * asserts.
     */
    private fun click(node: SemanticsNode) {
        clickNode(node)
        idle()
    }

    @Test
    fun topAppBarShowsTitleAndSubtitleInTheColoringAndGoesBack() {
        val manager = EventConfigProvider(activity.application)
        val barColors = mutableListOf<TopAppBarColors>()
        val themeColors = mutableListOf<ThemeColors>()
        var backs = 0
        activity.setContent {
            AppTheme(coloringManager = manager) {
                AppTopAppBarWithColor(
                    title = "Agenda",
                    contextTitle = SubtitleContext.Event("Expo 2026"),
                    onBackArrowPressed = { backs++ },
                )
                // Read inside the themed content, so these values reflect the coloring that
                // AppTheme provides rather than a default.
                val colors = AppTopAppBarDefaults.colors()
                val theme = AppTheme.colors
                // Appends on every applied composition, so a recolouring adds a new entry instead
                // of replacing one.
                SideEffect {
                    barColors += colors
                    themeColors += theme
                }
            }
        }
        idle()
        // Nodes are searched from the activity's decor view, which holds the compose content set
        // above.
        val window = activity.window.decorView
        assertNotNull(nodeShowing(window, "Agenda"))
        assertNotNull(nodeShowing(window, "Expo 2026"))
        // The bar's title takes the coloring's text colour, on the theme's surface.
        assertEquals(Color(manager.f().textColor), barColors.last().titleContentColor)
        assertEquals(themeColors.last().surface, barColors.last().containerColor)
        assertEquals(Color(manager.f().accentColor), themeColors.last().accent)

        // The only unlabelled clickable is the back arrow.
        val back = composeNodes(window).first { it.config.contains(SemanticsActions.OnClick) }
        // Invokes the semantics click action directly instead of calling click(), so the looper is
        // drained on the next line.
        back.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertEquals(1, backs)

        // A new coloring (an event's brand) recolours the bar while it is shown.
        manager.e().value = manager.f().copy(textColor = 0xFF123456.toInt(), accentColor = 0xFF654321.toInt())
        idle()
        // The written colours come back through both the bar colours and the theme colours after
        // one looper drain, without a new setContent.
        assertEquals(Color(0xFF123456), barColors.last().titleContentColor)
        assertEquals(Color(0xFF654321), themeColors.last().accent)
    }

    @Test
    fun confirmationDialogConfirmsThenCloses() {
        val events = mutableListOf<String>()
        activity.setContent {
            AppTheme(coloringManager = EventConfigProvider(activity.application)) {
                // The confirm action is the fifth argument, and the trailing lambda receives
                // dismissals.
                ConfirmationDialog("Cancel meeting", "Are you sure?", "YES", "NO", { events += "confirm" }) {
                    events += "dismiss"
                }
            }
        }
        idle()
        // The dialog has its own window, so its nodes are searched from that window's decor view,
        // not the activity's.
        val dialog = requireNotNull(ShadowDialog.getLatestDialog()) { "no dialog shown" }
        val window = dialog.window!!.decorView
        assertNotNull(nodeShowing(window, "Cancel meeting"))
        assertNotNull(nodeShowing(window, "Are you sure?"))
        click(nodeShowing(window, "YES")!!)
        // Confirming runs the action first, then closes the dialog.
        assertEquals(listOf("confirm", "dismiss"), events)

        // Cleared so the next assertion sees only what the NO click causes.
        events.clear()
        click(nodeShowing(window, "NO")!!)
        // Declining runs only the dismiss action.
        assertEquals(listOf("dismiss"), events)
    }

    @Test
    fun compiledFormSingletonsRenderTheBarAndTheTextButton() {
        activity.setContent {
            Column {
                // Each singleton is invoked as a composable with no arguments, and both are
                // stacked in one Column.
                TopAppBarSingletons.topAppBarTrailingLambda()
                UnderlinedButtonSingletons.underlinedButtonIconLambda()
            }
        }
        idle()
        val window = activity.window.decorView
        assertNotNull(nodeShowing(window, "Title very long title super long title hiper long title"))
        // The bar's "Next" action and the underlined button's "Next".
        assertEquals(2, composeNodes(window).count { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Next" } == true })
    }

    @Test
    fun themeOverloadsChooseTheirScheme() {
        val seen = mutableMapOf<String, ThemeColors>()
        // A fixed scheme that differs from the default light scheme at least in its primary
        // colour.
        val fixed = lightColors(primaryColor = Color(0xFF010203))
        // Takes three ARGB ints. The assertions below show they become primary, accent and
        // textPrimary, in that order.
        val coloring = Coloring(0xFF111111.toInt(), 0xFF222222.toInt(), 0xFF333333.toInt())
        activity.setContent {
            AppTheme(fixed) {
                val outer = AppTheme.colors
                SideEffect { seen["colors"] = outer }
                // No argument keeps the enclosing scheme.
                AppTheme {
                    val inner = AppTheme.colors
                    SideEffect { seen["nested"] = inner }
                }
                MarketplaceTheme(coloring) {
                    val product = AppTheme.colors
                    SideEffect { seen["coloring"] = product }
                }
            }
        }
        idle()
        assertEquals(fixed, seen["colors"])
        // A nested AppTheme without arguments gives its content the same scheme as its parent.
        assertEquals(fixed, seen["nested"])
        // MarketplaceTheme inside AppTheme(fixed) replaces the scheme for its own content instead
        // of keeping fixed.
        val product = seen.getValue("coloring")
        assertEquals(Color(0xFF111111), product.primary)
        assertEquals(Color(0xFF222222), product.accent)
        assertEquals(Color(0xFF333333), product.textPrimary)
    }

    @Test
    fun buttonStatesMapToIconAndTint() {
        // Hidden maps to no icon pair at all.
        assertNull(ButtonStateMapper.iconsFor(ButtonState.Hidden))
        assertEquals(IconPair(MapsR.drawable.ic_disabled, MapsR.color.button_disabled), ButtonStateMapper.iconsFor(ButtonState.Disabled))
        // Active and inactive share the location icon; only the tint differs.
        assertEquals(IconPair(MapsR.drawable.ic_location, MapsR.color.button_active), ButtonStateMapper.iconsFor(ButtonState.Active))
        assertEquals(IconPair(MapsR.drawable.ic_location, MapsR.color.button_default), ButtonStateMapper.iconsFor(ButtonState.Inactive))
        // Loading shares the default tint with Inactive and differs only in its drawable.
        assertEquals(IconPair(MapsR.drawable.ic_loading, MapsR.color.button_default), ButtonStateMapper.iconsFor(ButtonState.Loading))
    }

    @Test
    fun topAppBarSubtitleFollowsTheScreenContext() = runBlocking {
        val vm = TopAppBarViewModel()
        // first() takes only the first emission, and no screen context gives no subtitle.
        assertNull(vm.subtitleContext(ScreenContext.None).first())
        assertEquals(SubtitleContext.Event("Expo"), vm.subtitleContext(ScreenContext.Event("Expo")).first())
        // Each context's name is carried unchanged into the matching SubtitleContext.
        assertEquals(SubtitleContext.Community("Makers"), vm.subtitleContext(ScreenContext.Community("Makers")).first())
    }
}
