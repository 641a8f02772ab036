/*
 * Checks three choice dialogs: a branded confirmation prompt, a dialog that shows a captured
 * picture of a view, and a bottom sheet menu that reports back through registered callbacks. They
 * are shown from the welcome screen or its first page fragment. A fresh AppDialogHost is built
 * before each test and closed after it. host.shown idles the looper, then asserts one showing
 * instance. Callbacks are recorded into lists, so a test can compare both the order and the
 * content of what a dialog reported.
 */
package com.dravono.apps.core.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.dravono.apps.core.ui.base.bottomsheet.BottomSheetMenuResultFragment
import com.dravono.apps.core.ui.fragment.BrandedConfirmationDialogFragment
import com.dravono.apps.core.ui.fragment.SelectingDialogFragment
import com.dravono.apps.feature.login.LoginWebViewActivity
import com.valsafen.android.internal.bottomsheet.BottomSheetMenuParams
import com.valsafen.android.internal.bottomsheet.BottomSheetResults
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The confirmation prompt, the selecting dialog and the bottom sheet menu, opened as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class ChoiceDialogsTest {
    /**
     * Set in setUp before each test; reading it earlier throws.
     */
    private lateinit var host: AppDialogHost

    @Before
    fun setUp() {
        host = AppDialogHost()
    }

    @After
    fun tearDown() = host.close()

    /**
     * Reads a TextView from the fragment's own view; the !! fails if the id is absent.
     */
    private fun text(fragment: androidx.fragment.app.Fragment, id: Int) =
        fragment.requireView().findViewById<TextView>(id)!!.text.toString()

    @Test
    fun loginPromptAnswersItsCallbackAndStartsLoggingIn() {
        val activity = host.activity
        // A screen's view model asks its activity for the login prompt (UiAction.ShowLoginInfoPrompt).
        activity.w("event-1")

        val prompt = host.shown(activity.supportFragmentManager, BrandedConfirmationDialogFragment::class.java)
        assertEquals(activity.getString(R.string.login_prompt_title), text(prompt, R.id.titleText))
        assertEquals(activity.getString(R.string.login_prompt_message), text(prompt, R.id.messageText))
        assertEquals(activity.getString(R.string.login_prompt_action), text(prompt, R.id.actionButton))

        // After the action tap, the prompt must be gone and the login web view activity started.
        prompt.requireView().findViewById<Button>(R.id.actionButton)!!.performClick()
        host.idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is BrandedConfirmationDialogFragment })
        // nextStartedActivity takes the intent off the queue; a null fails the class name check
        // through the safe calls.
        val login = shadowOf(host.app).nextStartedActivity
        assertEquals(LoginWebViewActivity::class.java.name, login?.component?.className)
    }

    @Test
    fun cancellingThePromptAnswersNothing() {
        val activity = host.activity
        // Same call with a null argument; the prompt still shows.
        activity.w(null)
        val prompt = host.shown(activity.supportFragmentManager, BrandedConfirmationDialogFragment::class.java)

        // Cancel removes the prompt and starts nothing, checked as an empty started-activity
        // queue.
        prompt.requireView().findViewById<Button>(R.id.cancelButton)!!.performClick()
        host.idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is BrandedConfirmationDialogFragment })
        assertNull(shadowOf(host.app).nextStartedActivity)
    }

    @Test
    fun thePromptHandsItsModeToTheHostCallbacks() {
        val chosen = mutableListOf<com.valsafen.android.internal.confirmation.ConfirmationMode>()
        val activity = host.activity
        // Built for a Register step on event-1 and shown directly, so its title must be the
        // register prompt's.
        val prompt = com.valsafen.android.internal.p50.a.c(activity, com.dravono.apps.core.ui.base.RegistrationStep.Register("event-1"))
        prompt.show(activity.supportFragmentManager, null)
        val shown = host.shown(activity.supportFragmentManager, BrandedConfirmationDialogFragment::class.java)
        assertEquals(activity.getString(R.string.register_prompt_title), text(shown, R.id.titleText))

        // The host activity is the Callbacks; stand in for it to see the mode it gets.
        val field = BrandedConfirmationDialogFragment::class.java.getDeclaredField("callbacks").apply { isAccessible = true }
        // Reflection swaps the private callbacks field, so the tap reports to the list instead of
        // the activity.
        field.set(shown, BrandedConfirmationDialogFragment.Callbacks { chosen += it })
        shown.requireView().findViewById<Button>(R.id.actionButton)!!.performClick()
        host.idle()
        // single() asserts that the callback ran exactly once.
        val mode = chosen.single()
        assertTrue(mode is com.valsafen.android.internal.confirmation.ConfirmationMode.b)
        assertEquals("event-1", mode.d())
    }

    @Test
    fun selectingDialogLiftsTheChosenItemAndReturnsItOnTap() {
        val activity = host.activity
        // The welcome screen's login button, already laid out, is the view to capture.
        val item = activity.findViewById<View>(R.id.loginButton)!!
        val dialog = SelectingDialogFragment.newInstance()
        val tapped = mutableListOf<View>()
        dialog.clickListener = View.OnClickListener { tapped += it }
        // The picture is captured before show, so the dialog draws from the stored snapshot.
        dialog.captureSnapshot(item)
        dialog.show(activity.supportFragmentManager, null)

        val shown = host.shown(activity.supportFragmentManager, SelectingDialogFragment::class.java)
        val snapshot = shown.requireView().findViewById<ImageView>(R.id.snapshot_image)!!
        assertNotNull("the item's picture is shown", snapshot.drawable)
        // The drawable is as wide as the item, so the capture was not scaled.
        assertEquals(item.width, snapshot.drawable.intrinsicWidth)

        snapshot.performClick()
        // The listener gets the image view itself as the clicked view, exactly once.
        assertSame(snapshot, tapped.single())
        // A tap beside the item closes the dialog.
        shown.requireView().performClick()
        host.idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is SelectingDialogFragment })
    }

    @Test
    fun selectingDialogWithoutListenerClosesOnTap() {
        val activity = host.activity
        val dialog = SelectingDialogFragment.newInstance()
        // No clickListener is set, so tapping the picture must close the dialog.
        dialog.captureSnapshot(activity.findViewById<View>(R.id.registerButton)!!)
        dialog.show(activity.supportFragmentManager, null)
        val shown = host.shown(activity.supportFragmentManager, SelectingDialogFragment::class.java)

        shown.requireView().findViewById<ImageView>(R.id.snapshot_image)!!.performClick()
        host.idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is SelectingDialogFragment })
    }

    @Test
    fun bottomSheetMenuReturnsTheChosenActionWithItsIdentifier() {
        val screen = host.pageFragment
        val events = mutableListOf<String>()
        val identifier = Uri.parse("dravono://meeting/meeting-7")
        // The "status" prefix matches the sheet's requestKeyPrefix below; that shared prefix is
        // how the sheet's results reach these callbacks.
        BottomSheetResults.registerDialogCallbacks<Uri>(
            screen, "status",
            onDialogVisible = { events += "shown $it" },
            onDialogHide = { events += "hidden $it" },
            onItemSelected = { id, itemId -> events += "chose ${screen.resources.getResourceEntryName(itemId)} for $id" },
        )
        // The Uri identifier comes back in every callback.
        BottomSheetMenuResultFragment(
            R.menu.bottom_navigation_default,
            identifier = identifier,
            requestKeyPrefix = "status",
            uiParams = BottomSheetMenuParams(dimBackground = true),
        ).show(screen.childFragmentManager, "statusMenu")

        val sheet = host.shown(screen.childFragmentManager, BottomSheetMenuResultFragment::class.java)
        // Only the visible callback has fired so far, carrying the identifier.
        assertEquals(listOf("shown $identifier"), events)
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // An explicit measure and layout, 1080 wide and at most 1920 tall, make the RecyclerView
        // create its rows in the test.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        rows.layout(0, 0, 1080, rows.measuredHeight)
        val titles = (0 until rows.childCount).map { (rows.getChildAt(it).findViewById<TextView>(R.id.menuItem)!!).text.toString() }
        // Loads the same menu resource to compare titles in order.
        val menu = com.valsafen.android.internal.bottomsheet.BottomSheetMenuLoader.load(screen.requireContext(), R.menu.bottom_navigation_default)
        assertEquals(menu.map { it.title }, titles)

        // Index 1 is the second item, matching the second row clicked below.
        val second = menu[1]
        rows.getChildAt(1).findViewById<TextView>(R.id.menuItem)!!.performClick()
        host.idle()
        // Order is shown, chose, hidden: the choice is reported before the sheet reports hiding.
        assertEquals(
            listOf(
                "shown $identifier",
                "chose ${screen.resources.getResourceEntryName(second.id)} for $identifier",
                "hidden $identifier",
            ),
            events,
        )
        assertTrue(screen.childFragmentManager.fragments.none { it is BottomSheetMenuResultFragment })
    }

    @Test
    fun dismissingTheBottomSheetReportsOnlyThatItHid() {
        val screen = host.pageFragment
        val events = mutableListOf<String>()
        // A Bundle identifier and no visible callback; only hide and select are recorded.
        BottomSheetResults.registerDialogCallbacks<Bundle>(
            screen, "overflow",
            onDialogHide = { events += "hidden" },
            onItemSelected = { _, itemId -> events += "chose $itemId" },
        )
        BottomSheetMenuResultFragment(R.menu.bottom_navigation_default, identifier = Bundle(), requestKeyPrefix = "overflow")
            .show(screen.childFragmentManager, null)
        val sheet = host.shown(screen.childFragmentManager, BottomSheetMenuResultFragment::class.java)

        // A dismiss without a choice must report the hide alone, with no chose event.
        sheet.dismiss()
        host.idle()
        assertEquals(listOf("hidden"), events)
    }
}
