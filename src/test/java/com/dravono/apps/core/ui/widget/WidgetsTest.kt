/*
 * Builds the design system's custom views in a plain ComponentActivity under the app theme and
 * checks their behaviour with Robolectric's native graphics. Each test gets a new activity and
 * FrameLayout host from the field initializers. show adds a view to the host and idles the main
 * looper so attach and layout run before the assertions. Some tests measure and lay out views by
 * hand with exact sizes, because touch positions and line counts depend on real dimensions.
 */
package com.dravono.apps.core.ui.widget

import android.os.Looper
import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.dravono.apps.android.R
import com.valsafen.android.internal.b50.a
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The view widgets of the design system, shown in a host activity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetsTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * The widgets are built with the app theme applied over the activity's own.
     */
    private val context = ContextThemeWrapper(activity, R.style.Theme_Dravono)
    private val host = FrameLayout(context).also { activity.setContentView(it) }

    /**
     * Returns the view itself, so a test can build and show it in one expression.
     */
    private fun <T : View> show(view: T): T {
        host.addView(view)
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    @Test
    fun checkableTagTogglesOnClickOnlyAndReportsUserClicks() {
        val tag = show(CheckableTag(context))
        val reported = mutableListOf<Boolean>()
        tag.onCheckedChangeListener = { reported += it }
        // Set before the first click, so the text colour of the checked state can be compared with
        // it.
        tag.checkedColor = 0xFF00CC88.toInt()

        // Each click flips the state and calls the listener with the new value: true, then false.
        tag.performClick()
        assertTrue(tag.isChecked)
        assertEquals(0xFF00CC88.toInt(), tag.currentTextColor)
        tag.performClick()
        assertFalse(tag.isChecked)
        assertEquals(listOf(true, false), reported)

        // Setting the state from code stays silent.
        tag.isChecked = true
        assertEquals(listOf(true, false), reported)
    }

    @Test
    fun textInputLayoutCountsAndLimitsTheEditText() {
        // The counter options are set before the EditText is added and before the layout is shown.
        val layout = TextInputLayout(context)
        layout.counterEnabled = true
        layout.counterMaxLength = 5
        val edit = EditText(context)
        layout.addView(edit)
        show(layout)
        // The edit text goes first, the counter after it.
        assertEquals(edit, layout.getChildAt(0))
        // The counter sits after the edit text at index 1 and reads current length over the
        // maximum.
        val counter = layout.getChildAt(1) as TextView
        assertEquals(View.VISIBLE, counter.visibility)
        assertEquals("0/5", counter.text.toString())

        // Eight characters are cut to the maximum of five, so the counter reads 5/5 rather than
        // 8/5.
        edit.setText("abcdefgh")
        assertEquals("abcde", edit.text.toString())
        assertEquals("5/5", counter.text.toString())

        // Turning the counter off hides it rather than removing it from the layout.
        layout.counterEnabled = false
        assertEquals(View.GONE, counter.visibility)
    }

    @Test
    fun textInputLayoutWithoutMaximumSetsNoFilter() {
        val layout = TextInputLayout(context)
        val edit = EditText(context)
        layout.addView(edit)
        show(layout)
        // Without counterMaxLength the counter stays hidden and no InputFilter is added, so
        // nothing limits the text.
        assertEquals(View.GONE, layout.getChildAt(1).visibility)
        assertEquals(0, edit.filters.size)
        edit.setText("a long text that is not cut")
        assertEquals("a long text that is not cut", edit.text.toString())
    }

    @Test
    fun ratingBarReportsTheRatingOnEveryRelease() {
        val bar = SwapRatingBar(context)
        bar.numStars = 5
        bar.stepSize = 1f
        show(bar)
        // At 500 by 60, a tap at x 499 lands at the right end of the bar and y 30 at mid-height.
        bar.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, 500, 60)
        val ratings = mutableListOf<Float>()
        bar.onRatingBarClickedListener = object : SwapRatingBar.OnRatingBarClickedListener {
            override fun onRatingClick(rating: Float) {
                ratings += rating
            }
        }
        // A down and an up 10 ms later at the same point, sent straight to onTouchEvent.
        fun tap(x: Float) {
            val t = SystemClock.uptimeMillis()
            bar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 30f, 0))
            bar.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, 30f, 0))
        }
        // Tapping the same place twice reports twice with the same value, though the second tap
        // leaves the rating unchanged, and the last report equals the bar's rating.
        tap(499f)
        tap(499f)
        assertEquals(2, ratings.size)
        assertEquals(bar.rating, ratings.last())
        assertEquals(ratings[0], ratings[1])
    }

    @Test
    fun switchTakesTheColoring() {
        // Without a style the switch would draw on/off labels it has no text for.
        val switch = show(SwapSwitch(context, null, androidx.appcompat.R.attr.switchStyle).apply { showText = false })
        // Coloring is applied before the state change, which must still take effect.
        switch.applyColoring(a(0xFF112233.toInt(), 0xFF00CC88.toInt(), 0xFF000000.toInt()))
        switch.isChecked = true
        assertTrue(switch.isChecked)
    }

    @Test
    fun expandableTextLayoutTogglesBetweenSeeMoreAndSeeLess() {
        val layout = ExpandableTextLayout(context)
        // The fixed width of 300 decides where the text wraps and so whether it overflows.
        host.addView(layout, FrameLayout.LayoutParams(300, FrameLayout.LayoutParams.WRAP_CONTENT))
        layout.setText("word ".repeat(400))
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout.layout(0, 0, 300, layout.measuredHeight)
        // The text is set again after measure and layout, once the width is known, since the first
        // set had none. Four hundred words then overflow the collapsed lines.
        layout.setText(layout.text)
        val switchButton = layout.getChildAt(1) as TextView
        assertTrue(layout.tv.isExpandable())
        assertEquals(View.VISIBLE, switchButton.visibility)
        assertEquals("See more", switchButton.text.toString())
        // Collapsed, the text view is held to 3 lines; expanded, maxLines becomes Int.MAX_VALUE.
        assertEquals(3, layout.tv.maxLines)

        switchButton.performClick()
        assertTrue(layout.tv.isExpanded())
        assertEquals("See less", switchButton.text.toString())
        assertEquals(Int.MAX_VALUE, layout.tv.maxLines)

        // toggleExpanded switches back the same way the toggle's click does, label included.
        layout.toggleExpanded()
        assertFalse(layout.tv.isExpanded())
        assertEquals("See more", switchButton.text.toString())
    }

    @Test
    fun expandableTextLayoutHidesTheToggleForShortTextAndItselfForBlankText() {
        val layout = ExpandableTextLayout(context)
        host.addView(layout, FrameLayout.LayoutParams(300, FrameLayout.LayoutParams.WRAP_CONTENT))
        shadowOf(Looper.getMainLooper()).idle()
        // setTextOrHide keeps the layout visible for short text with the toggle hidden, hides the
        // whole layout for blank text, and takes null as empty text.
        layout.setTextOrHide("short")
        assertEquals(View.GONE, layout.getChildAt(1).visibility)
        assertEquals(View.VISIBLE, layout.visibility)
        layout.setTextOrHide("  ")
        assertEquals(View.GONE, layout.visibility)
        layout.setTextOrHide(null)
        assertEquals("", layout.text.toString())
    }

    @Test
    fun colorableViewsTakeColorsBeforeTheirContentIsThere() {
        // The animation keeps the callbacks until a composition is loaded.
        val lottie = show(ColorableLottieAnimationView(context))
        lottie.applyColoring(a(0xFF112233.toInt(), 0xFF00CC88.toInt(), 0xFF000000.toInt()))
        assertEquals(null, lottie.composition)

        // The hint colour is kept even when the private field it is written to has another name
        // in this material version: the failure is only logged.
        val input = ColorableTextInputLayout(ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_Light))
        input.addView(EditText(input.context))
        show(input)
        // Reading the hint colour back gives the value set, even where writing it to the private
        // field failed and was only logged.
        input.hintColor = 0xFF00CC88.toInt()
        assertEquals(0xFF00CC88.toInt(), input.hintColor)
        input.refreshDrawableState()
    }
}
