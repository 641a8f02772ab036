/*
 * Checks more widgets in an AppCompatActivity under the app theme: the accept/decline section, the
 * notification popup, link handling in SwapTextView, the legacy click button, the phone number
 * input and the meeting participants view. As in the other widget test, show adds a view to a
 * FrameLayout host and idles the main looper. Here idle takes a duration, so timed behaviour such
 * as the popup's own removal is driven by moving the looper's clock forward. One coloring value
 * built in a field is shared by the tests that bind or colour a widget.
 */
package com.dravono.apps.core.ui.widget

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.text.Spannable
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dravono.apps.android.R
import com.dravono.apps.legacy.views.ClickButtonView
import com.valsafen.android.internal.b50.a
import com.valsafen.android.internal.e70.p0
import com.valsafen.android.internal.q70.NotificationAction
import com.valsafen.android.internal.q70.NotificationActions
import com.valsafen.android.internal.q70.NotificationConfig
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Accept/decline, notification popup, link text and click button widgets, shown in an activity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetsTwoTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val context = ContextThemeWrapper(activity, R.style.Theme_Dravono)
    private val host = FrameLayout(context).also { activity.setContentView(it) }
    private val coloring = a(0xFF112233.toInt(), 0xFF00CC88.toInt(), 0xFF000000.toInt())

    private fun <T : View> show(view: T): T {
        host.addView(view)
        idle()
        return view
    }

    /**
     * Duration.ZERO runs only what is due now. A longer duration moves the looper's clock forward
     * and runs the delayed tasks that fall due on the way.
     */
    private fun idle(duration: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    @Test
    fun acceptDeclineViewShowsButtonsOrStatusAndCallsBack() {
        val view = show(AcceptDeclineView(context))
        val calls = mutableListOf<String>()

        // The two lambdas are the accept and decline callbacks, and each click calls the one it
        // belongs to, in click order.
        view.bindSection(AcceptDeclineSection.Buttons, coloring, { calls += "accept" }, { calls += "decline" })
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(View.VISIBLE, view.binding.e.visibility)
        assertEquals(View.GONE, view.binding.d.root.visibility)
        view.binding.b.performClick()
        view.binding.c.performClick()
        assertEquals(listOf("accept", "decline"), calls)

        // A rebind replaces the callbacks instead of adding to them.
        view.bindSection(AcceptDeclineSection.Buttons, coloring, { calls += "accept2" }, {})
        view.binding.b.performClick()
        assertEquals(listOf("accept", "decline", "accept2"), calls)

        // Status swaps which of the two children is visible, and Hidden then hides the whole view.
        view.bindSection(AcceptDeclineSection.Status, coloring, {}, {})
        assertEquals(View.GONE, view.binding.e.visibility)
        assertEquals(View.VISIBLE, view.binding.d.root.visibility)

        view.bindSection(AcceptDeclineSection.Hidden, coloring, {}, {})
        assertEquals(View.GONE, view.visibility)
    }

    /**
     * A fixed title, an HTML body, the given action as the first action and none as the second.
     */
    private fun notification(duration: NotificationDuration, action: NotificationAction?) =
        NotificationConfig("New message", "<b>Hi</b> there", NotificationActions(action, null), duration)

    @Test
    fun timedNotificationShowsOnTheContentAndRemovesItselfAfterItsDuration() {
        // A popup timed at 3000 ms; its click lambda is not used in this test.
        val popup = NotificationPopupView.create(activity, {}, notification(NotificationDuration.TimedNotification(3000), null))
        var dismissed = 0
        popup.onDismissListener = { dismissed++ }
        // show attaches the popup to the activity's content view, which the next assertion checks.
        popup.show(activity)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        assertSame(content, popup.parent)
        assertEquals("New message", popup.binding().f_3.text.toString())
        // The body's HTML markup is rendered, so only its text remains.
        assertEquals("Hi there", popup.binding().e.text.toString())
        assertEquals(View.GONE, popup.binding().b.visibility)

        // At 2000 ms the popup is still attached. By 4000 ms, past its 3000 ms, it has removed
        // itself and the dismiss listener ran exactly once.
        idle(Duration.ofMillis(2000))
        assertSame(content, popup.parent)
        idle(Duration.ofMillis(2000))
        assertNull(popup.parent)
        assertEquals(1, dismissed)
    }

    @Test
    fun persistentNotificationStaysUntilItsActionWhichDismissesFirst() {
        val events = mutableListOf<String>()
        val popup = NotificationPopupView.create(
            activity,
            { events += "click" },
            notification(NotificationDuration.PersistentDuration, NotificationAction("Show") { events += "action" }),
        )
        popup.onDismissListener = { events += "dismissed" }
        popup.show(activity)
        // Thirty seconds pass and the persistent popup is still attached.
        idle(Duration.ofSeconds(30))
        assertTrue(popup.isAttachedToWindow)

        val action = popup.binding().b
        assertEquals(View.VISIBLE, action.visibility)
        assertEquals("Show", action.text.toString())
        // The action's callback runs first and the dismiss listener after it. The popup's own
        // click lambda is never called.
        action.performClick()
        idle(Duration.ofSeconds(1))
        assertNull(popup.parent)
        assertEquals(listOf("action", "dismissed"), events)
    }

    @Test
    fun swapTextViewWrapsUrlSpansAndOpensClickedLinksThroughTheAppLinkHandler() {
        val text = show(SwapTextView(context))
        text.setText("https://example.test/page", TextView.BufferType.SPANNABLE)
        val spannable = text.text as Spannable
        // A plain URLSpan is set over the whole text after the text is in place. Reading the spans
        // back finds one, which passes the p0 check and still carries the URL.
        spannable.setSpan(android.text.style.URLSpan("https://example.test/page"), 0, spannable.length, 0)
        val span = spannable.getSpans(0, spannable.length, android.text.style.URLSpan::class.java).single()
        assertTrue(span is p0)
        assertEquals("https://example.test/page", span.url)

        // The link handler is attached after construction.
        text.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        text.layout(0, 0, 800, text.measuredHeight)
        val t = SystemClock.uptimeMillis()
        // An up event at 5,5 falls on the link, which covers the whole text. The movement method
        // opens it as an ACTION_VIEW intent on the URL, started from the activity.
        text.movementMethod.onTouchEvent(text, text.text as Spannable, MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5f, 5f, 0))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.test/page", opened.dataString)
    }

    @Test
    fun clickButtonTakesColorsAndTheRaisedSolidStyle() {
        val button = show(ClickButtonView(context))
        val label = button.findViewById<TextView>(R.id.click_button_label)!!
        assertEquals("Click", label.text.toString())

        // setColor tints the label's text.
        button.setColor(0xFF00CC88.toInt())
        assertEquals(0xFF00CC88.toInt(), label.currentTextColor)

        // setSolidColor turns the label white and all caps, makes the root's bottom padding twice
        // its left padding, and stops clipping to padding, so content may draw into it.
        button.setSolidColor(0xFF112233.toInt())
        assertEquals(0xFFFFFFFF.toInt(), label.currentTextColor)
        assertTrue(label.isAllCaps)
        val root = button.findViewById<ViewGroup>(R.id.click_button_root)!!
        assertEquals(root.paddingLeft * 2, root.paddingBottom)
        assertFalse(root.clipToPadding)

        var clicks = 0
        // The listener is set on the button but fires on a click of its container view.
        button.setContainerListener { clicks++ }
        button.findViewById<View>(R.id.click_button_container)!!.performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun phoneNumberInputAcceptsEmptyOrValidNumbersAndMarksInvalidOnes() {
        val input = show(PhoneNumberInputView(context))
        // The binding is built over the view's first child to reach its inner views.
        val binding = com.valsafen.android.internal.l60.s2.bind(input.getChildAt(0))
        var changes = 0
        input.setPhoneNumberInputViewContract(object : PhoneNumberInputView.PhoneNumberInputContract {
            override fun onNumberChanged(view: View) {
                changes++
            }
        })
        // An empty input counts as valid and gives a null full number.
        assertTrue(input.isNumberValid())
        assertNull(input.fullNumberWithPlus)

        // A partial number is invalid, counts as typed in, and gets a background tint on the bound
        // view.
        input.setFullNumber("+33 6 12")
        assertFalse(input.isNumberValid())
        assertTrue(input.hasNumberTypedIn)
        assertTrue(binding.c_3.backgroundTintList != null)

        // A complete number is valid, its spaces drop out of fullNumberWithPlus and the tint is
        // cleared. Each of the two changes reached the contract, with possibly more calls.
        input.setFullNumber("+33 6 12 34 56 78")
        assertTrue(input.isNumberValid())
        assertEquals("+33612345678", input.fullNumberWithPlus)
        assertNull(binding.c_3.backgroundTintList)
        assertTrue(changes >= 2)

        // Null clears the input back to no full number.
        input.setFullNumber(null)
        assertNull(input.fullNumberWithPlus)
    }

    @Test
    fun meetingParticipantsShowOneOfTheirThreeFormsAndNameTheRest() {
        val view = show(MeetingParticipantsView(context))
        val product = com.valsafen.android.internal.coloring.ProductColoring(0xFF112233.toInt(), 0xFF00CC88.toInt(), 0xFF222222.toInt())
        // Ada is highlighted and Bob is not, and three more participants are left over.
        val names = com.valsafen.android.internal.meeting.ParticipantNamesDetails(
            listOf(
                com.valsafen.android.internal.meeting.ParticipantName("Ada", isHighlighted = true),
                com.valsafen.android.internal.meeting.ParticipantName("Bob", isHighlighted = false),
            ),
            com.valsafen.android.internal.meeting.ParticipantsOverflow.Remaining(3),
        )
        view.bind(com.valsafen.android.internal.meeting.MeetingParticipantsState.Multi(names, listOf("https://example.test/a.png")), product)
        val multi = view.binding.multiParticipantsContainerIncluded
        assertEquals(View.VISIBLE, multi.root.visibility)
        assertEquals(View.GONE, view.binding.userInfoView.visibility)
        assertEquals("Ada\nBob", multi.participantNamesText.text.toString())
        val spanned = multi.participantNamesText.text as android.text.Spanned
        // Only Ada's range, 0 to 3, carries a colour span, in the product's second colour. Bob's
        // range, 4 to 7 after the line break, has none.
        val colors = spanned.getSpans(0, 3, android.text.style.ForegroundColorSpan::class.java)
        assertEquals(0xFF00CC88.toInt(), colors.single().foregroundColor)
        assertEquals(0, spanned.getSpans(4, 7, android.text.style.ForegroundColorSpan::class.java).size)
        // Remaining(3) is shown as "+3 participants".
        assertEquals("+3 participants", multi.remainingParticipantsText.text.toString())

        // A single user shows the user info view and hides the multi container, and None then
        // hides the whole view.
        view.bind(
            com.valsafen.android.internal.meeting.MeetingParticipantsState.User(
                com.valsafen.android.internal.meeting.UserParticipant("Ada King", "Engineer", "ada@example.test", null),
            ),
            product,
        )
        assertEquals(View.VISIBLE, view.binding.userInfoView.visibility)
        assertEquals(View.GONE, multi.root.visibility)
        view.bind(com.valsafen.android.internal.meeting.MeetingParticipantsState.None, product)
        assertEquals(View.GONE, view.visibility)
    }

    /**
     * Binds over the popup's first child, as the phone input test does for its view.
     */
    private fun NotificationPopupView.binding() =
        com.valsafen.android.internal.l60.t2.bind(getChildAt(0))
}
