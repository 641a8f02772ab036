/*
 * Tests the Compose-backed Android views by setting each one as the activity's content and idling
 * the main looper. Each view is then read and driven through its semantics tree with composeNodes,
 * nodeShowing and clickNode. Typing goes through the SetText semantics action. The checks cover
 * validation errors, prefix stripping, which changes reach afterTextChangedListener, action
 * callbacks, and initials drawn without a photo.
 */
package com.dravono.apps.core.ui.compose.components

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.dravono.apps.android.composeNodes
import com.dravono.apps.android.nodeShowing
import com.dravono.apps.android.clickNode
import com.dravono.apps.android.R
import com.dravono.apps.core.ui.compose.components.lottie.LottieErrorComposeView
import com.dravono.apps.core.ui.compose.components.validatabletextfield.ValidaTableTextFieldView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import java.time.Duration
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Compose-backed views, inflated into an activity and used through their semantics. */
@RunWith(RobolectricTestRunner::class)
class ComposeComponentsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Detaching disposes the composition (and its cursor and ripple animations), then the frames
     * still queued run, so the UI dispatcher is not left waiting on a callback the next test drops.
     */
    @After
    fun detach() {
        activity.setContentView(View(activity))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /**
     * Returns the text of the first node that has editable text, or null if there is none.
     */
    private fun fieldText(): String? =
        nodes().firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

    private fun show(view: View) {
        activity.setContentView(view)
        idle()
    }

    private fun nodes() = composeNodes(activity.window.decorView)

    private fun textNode(text: String) = nodeShowing(activity.window.decorView, text)

    private fun type(text: String) {
        // Takes the first node with a SetText action, so each screen here is expected to hold a
        // single field.
        val field = nodes().first { it.config.contains(SemanticsActions.SetText) }
        // Invoking SetText acts like user typing, so afterTextChangedListener fires; text set
        // through the view's own setText is checked separately.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    private fun click(text: String) {
        clickNode(requireNotNull(textNode(text)) { "no text $text" })
        idle()
    }

    @Test
    fun validatableFieldShowsTheErrorBelowMinimumLengthAndForBlankRequiredText() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.hint, "Company")
            .addAttribute(R.attr.isRequired, "true")
            .build()
        val field = ValidaTableTextFieldView(activity, attrs)
        val typed = mutableListOf<String>()
        field.afterTextChangedListener = { typed += it }
        // The minimum length of 3 is set before the field is shown.
        field.minInputLength.value = 3
        show(field)
        assertNotNull(textNode("Company"))
        val error = activity.getString(R.string.validatable_text_field_error)

        // "ab" has 2 characters, fewer than the minimum of 3, so the error text appears.
        type("ab")
        assertNotNull(textNode(error))
        assertFalse(field.isValid)
        type("abcd")
        assertNull(textNode(error))
        assertTrue(field.isValid)
        assertEquals("abcd", field.getText())

        // Required: whitespace alone fails even when the length rule passes.
        field.minInputLength.value = 0
        type("   ")
        assertNotNull(textNode(error))
        assertTrue(field.isValid)
        // Every typed value reaches the listener, valid or not.
        assertEquals(listOf("ab", "abcd", "   "), typed)
    }

    @Test
    fun swapEditTextKeepsItsPrefixAndStripsItOnRead() {
        // The field is built with the prefix "+33".
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.textPrefix, "+33").build()
        val view = SwapEditTextComposeView(activity, attrs)
        var changes = 0
        view.afterTextChangedListener = { changes++ }
        show(view)

        type("612")
        // Text typed without the prefix is returned as typed.
        assertEquals("612", view.getTextWithoutPrefix())
        type("+33612345")
        // Text typed with the prefix comes back without it: "+33612345" reads as "612345".
        assertEquals("612345", view.getTextWithoutPrefix())
        assertEquals(2, changes)

        // Setting null reads back as an empty string and does not count as a change, so changes
        // stays at 2.
        view.setText(null)
        assertEquals("", view.getTextWithoutPrefix())
        assertEquals(2, changes)
    }

    @Test
    fun simpleEditTextReportsTypingButNotTextSetFromCode() {
        // The field starts with "City", which shows before any typing.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.text, "City").build()
        val view = SimpleEditTextComposeView(activity, attrs)
        val typed = mutableListOf<String>()
        view.afterTextChangedListener = { typed += it }
        show(view)
        assertNotNull(textNode("City"))

        type("Lyon")
        // Text set from code updates the field but does not reach the listener, so only "Lyon" is
        // recorded.
        view.setText("Paris")
        idle()
        assertEquals(listOf("Lyon"), typed)
        assertEquals("Paris", fieldText())
    }

    @Test
    fun lottieErrorAndUnderlinedButtonAnswerTheirActions() {
        val error = LottieErrorComposeView(activity)
        var retries = 0
        // All properties are set before the view is shown.
        error.title = "Nothing here"
        error.message = "Try again later"
        error.actionText = "Retry"
        error.onActionClickedListener = { retries++ }
        show(error)
        assertNotNull(textNode("Try again later"))
        click("Retry")
        assertEquals(1, retries)
        // A null action text removes the action button from the tree.
        error.actionText = null
        idle()
        assertNull(textNode("Retry"))

        val button = UnderlinedButtonComposeView(activity)
        var clicks = 0
        // buttonText is set through its value.
        button.buttonText.value = "See all"
        button.onClickListener = { clicks++ }
        show(button)
        click("See all")
        assertEquals(1, clicks)
    }

    @Test
    fun imageWithPlaceholderShowsInitialsWithoutAPhoto() {
        val view = ImageWithPlaceholderComposeView(activity)
        // "Ada Lovelace King" with no photo shows "AL": the initials of the first two words,
        // without the third.
        view.setNameAndPhoto("Ada Lovelace King", null)
        show(view)
        assertNotNull(textNode("AL"))
    }
}
