/*
 * Tests components drawn in the app theme. It covers the tri-state checkbox's reports, progressOf
 * and progressSecondsOf over a TimeProgressDate, TimeProgressView's texts and progress bar, and
 * the custom field composables. Views are set as the activity's content and read through the
 * semantics tree, as in ComposeComponentsTest. The progress functions are called directly with
 * fixed times.
 */
package com.dravono.apps.core.ui.compose.components

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dravono.apps.android.composeNodes
import com.dravono.apps.android.nodeShowing
import com.dravono.apps.core.ui.compose.components.timeprogress.TimeProgressBarCustomView
import com.dravono.apps.core.ui.widget.TimeProgressView
import com.valsafen.android.internal.checkbox.CheckState
import com.valsafen.android.internal.composesingletons.ProgramCardContainer
import com.valsafen.android.internal.tagview.CustomFieldRatingView
import com.valsafen.android.internal.tagview.CustomFieldTagsView
import com.valsafen.android.internal.timeprogress.TimeProgressDate
import com.valsafen.android.internal.timeprogress.progressOf
import com.valsafen.android.internal.timeprogress.progressSecondsOf
import java.time.Duration
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.collections.immutable.persistentListOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Components drawn in the app theme: checkbox, time progress, custom field views. */
@RunWith(RobolectricTestRunner::class)
class ThemedComponentsTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Disposes the composition and runs the frames still queued (see ComposeComponentsTest). */
    @After
    fun detach() {
        activity.setContentView(View(activity))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    private fun nodes() = composeNodes(activity.window.decorView)

    private fun textNode(text: String) = nodeShowing(activity.window.decorView, text)

    @Test
    fun triStateCheckboxReportsTheToggledValueOfTheStateItIsGiven() {
        val box = TriStateCheckboxComposeView(activity)
        val reported = mutableListOf<Boolean>()
        box.setOnCheckedChangeListener { reported += it }
        activity.setContentView(box)
        idle()
        fun tap() {
            // Taps the first node with a click action, as a user tap would.
            nodes().first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
            idle()
        }

        // A tap only reports; the box still shows unchecked, so a second tap reports checked again.
        tap()
        tap()
        // The state is set from code and reported nothing; only the next tap adds to the list.
        box.setCheckByCheckState(CheckState.INDETERMINATE)
        idle()
        // Indeterminate counts as checked: a tap reports unchecked.
        tap()
        box.setCheckByCheckState(CheckState.CHECKED)
        idle()
        // toggle from code on a checked box also reports, giving the final false.
        box.toggle()
        assertEquals(listOf(true, true, false, false), reported)
    }

    @Test
    fun timeProgressIsThePassedPartOfTheRange() {
        // A fixed UTC start and a 2-hour range keep the expected numbers the same on any machine.
        val begins = ZonedDateTime.of(2026, 12, 14, 10, 0, 0, 0, ZoneOffset.UTC)
        val date = TimeProgressDate(begins, begins.plusHours(2))
        // A time before the start clamps to 0.
        assertEquals(0f, progressOf(date, begins.minusMinutes(5)))
        // 30 minutes passed out of 120 gives 0.25.
        assertEquals(0.25f, progressOf(date, begins.plusMinutes(30)))
        // A time past the end clamps to 1.
        assertEquals(1f, progressOf(date, begins.plusHours(3)))
        // Passed time is counted in seconds: 30 minutes is 1800.
        assertEquals(1800L, progressSecondsOf(date, begins.plusMinutes(30)))
        // Past the end the seconds clamp to the full 7200-second range.
        assertEquals(7200L, progressSecondsOf(date, begins.plusHours(3)))
        // No range, or an inverted one, shows nothing passed.
        assertEquals(0f, progressOf(TimeProgressDate(null, null), begins))
        assertEquals(0f, progressOf(TimeProgressDate(begins, begins.minusHours(1)), begins))
    }

    @Test
    fun timeProgressViewShowsTimeLeftAndReportsTheRunningRange() {
        val view = TimeProgressView(activity)
        activity.setContentView(view)
        idle()
        view.setTimeLeft(Duration.ofMinutes(90))
        val timeLeft = view.findViewById<android.widget.TextView>(com.dravono.apps.android.R.id.c_3)!!.text.toString()
        // The check looks only for "1" and "30", so the exact format of 90 minutes does not
        // matter.
        assertTrue(timeLeft, timeLeft.contains("1") && timeLeft.contains("30"))
        val begins = ZonedDateTime.of(2026, 12, 14, 10, 5, 0, 0, ZoneOffset.UTC)
        view.setTimeText(begins)
        // The begin time is given in UTC, and the shown text must include 10:05.
        assertTrue(view.timeText.text.toString().contains("10:05"))

        val bar: TimeProgressBarCustomView = view.progressBar
        val seconds = mutableListOf<Long>()
        // The listener receives the seconds passed in the running range.
        bar.setStateChangedListener { seconds += it }
        val now = ZonedDateTime.now()
        // A range that started 10 minutes ago is accepted and reports about 600 seconds. 601
        // allows the clock to tick between now and the report.
        assertTrue(bar.setTimeRange(now.minusMinutes(10), now.plusMinutes(10)))
        idle()
        assertTrue(seconds.last() in 600L..601L)
        // The bar exposes progress range info in its semantics.
        assertNotNull(nodes().firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) })
        // An end before the start is refused, and the call returns false.
        assertFalse(bar.setTimeRange(now, now.minusMinutes(1)))
        bar.reset()
    }

    @Test
    fun customFieldViewsShowTheirTitleAndContent() {
        activity.setContent {
            // Both custom field views are composed inside ProgramCardContainer, the rating with 3
            // of its value.
            ProgramCardContainer {
                CustomFieldTagsView("Interests", persistentListOf("Robotics", "Design"))
                CustomFieldRatingView("Rating", 3f)
            }
        }
        idle()
        // Each text is passed as the assertion message, so a failure names the missing text.
        listOf("Interests", "Robotics", "Design", "Rating").forEach { assertNotNull(it, textNode(it)) }
    }
}
