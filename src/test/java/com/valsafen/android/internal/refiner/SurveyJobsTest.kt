/*
 * Drives the survey SDK singleton first through its initializer and view model state flows, then
 * through messages posted to a shown survey fragment. It checks availableSurvey and the app's
 * callbacks. Every state change is followed by draining the main looper, because the effects under
 * test appear only after queued main-thread work runs.
 */
package com.valsafen.android.internal.refiner

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.valsafen.android.internal.es0.k2
import io.refiner.Refiner
import io.refiner.shared.model.DataState
import io.refiner.ui.RefinerSurveyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The surveys SDK as its initializer starts it: survey availability, and form actions reaching the app's callbacks. */
@RunWith(RobolectricTestRunner::class)
class SurveyJobsTest {
    /**
     * Runs every task queued on the Robolectric main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun answeredCallsMakeTheFormTheyNameTheAvailableSurvey() {
        RefinerInitializer("project-1").invoke()
        idle()
        assertEquals("project-1", Refiner.INSTANCE.project)
        val viewModel = Refiner.INSTANCE.viewModel

        // A successful identify-user result that carries a form id makes that form the available
        // survey.
        viewModel._identifyUserStateFlow.value = DataState.Success("form-1")
        idle()
        assertEquals("form-1", Refiner.INSTANCE.availableSurvey)

        viewModel._trackEventStateFlow.value = DataState.Error("offline")
        idle()
        assertEquals("a failed call changes nothing", "form-1", Refiner.INSTANCE.availableSurvey)

        // A success carrying null clears the available survey, unlike the error above, which left
        // it set.
        viewModel._trackScreenStateFlow.value = DataState.Success(null)
        idle()
        assertNull(Refiner.INSTANCE.availableSurvey)
    }

    @Test
    fun formActionsFromTheSurveyPageReachTheAppsCallbacks() {
        val calls = mutableListOf<String>()
        Refiner.INSTANCE.onShow { id -> calls += "show $id"; k2.a }
        Refiner.INSTANCE.onComplete { id, data -> calls += "complete $id $data"; k2.a }
        Refiner.INSTANCE.onDismiss { id -> calls += "dismiss $id"; k2.a }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val survey = RefinerSurveyFragment()
        survey.show(activity.supportFragmentManager, "survey")
        idle()

        // Each message is a JSON array with the action name first and the form id second. The
        // submit message carries the answers object next.
        survey.postMessage("""["triggerMarkFormAsShown", "form-1"]""")
        survey.postMessage("""["triggerSubmitForm", "form-1", {"rating": 5}, {}]""")
        survey.postMessage("""["triggerDismissForm", "form-1"]""")
        // The unknown action adds nothing, so calls holds exactly three entries in posting order.
        survey.postMessage("""["unknownAction", "form-1"]""")
        // The answers reach onComplete serialised again without spaces.
        assertEquals(listOf("show form-1", "complete form-1 {\"rating\":5}", "dismiss form-1"), calls)
        assertEquals(DataState.Success("form-1"), survey.viewModel._submitFormStateFlow.value)
        assertEquals(DataState.Success("form-1"), survey.viewModel._dismissFormStateFlow.value)
    }
}
