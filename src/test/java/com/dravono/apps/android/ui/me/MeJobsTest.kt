/*
 * Runs the Profile tab end to end against the backend the RunningBackend rule provides. Each test
 * starts at the splash activity, follows the intent it starts to the main activity and taps the
 * Profile tab. Helpers find the screen the main nav host shows, collect its visible texts and tap
 * a text, so tests act through the views. backendUser queries the backend to confirm what was
 * saved. Because loads and saves finish asynchronously, checks wait with awaitTrue or idle the
 * main looper instead of asserting at once. The tests cover the signed-in and guest hubs,
 * settings, language choice, the account-language offer, the profile editor and logout.
 */
package com.dravono.apps.android.ui.me

import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.R
import com.dravono.apps.android.RunningBackend
import com.dravono.apps.android.awaitTrue
import com.dravono.apps.android.postHostedForm
import com.dravono.apps.android.signInSeedUser
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.android.ui.me.language.LanguageFragment
import com.dravono.apps.android.ui.me.settings.SettingsFragment
import com.dravono.apps.android.ui.splash.SplashActivity
import com.dravono.apps.data.model.SelfUser
import com.dravono.apps.feature.login.LoginWebViewActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dravono.apps.android.composeNodes
import com.dravono.apps.feature.people.edit.EditProfileActivity
import com.dravono.apps.feature.people.edit.fragment.EditGeneralInfoFragment
import com.dravono.apps.feature.login.welcome.WelcomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valsafen.android.internal.component.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** The Profile tab's jobs (me, settings, language, log out), from the app's start. */
@RunWith(RobolectricTestRunner::class)
class MeJobsTest {
    /**
     * JUnit needs a rule to be reachable as a public field or getter, so the annotation is put on
     * the Kotlin property's getter.
     */
    @get:Rule
    val running = RunningBackend()
    /**
     * These getters are read anew on each use, so they always follow the rule's backend and the
     * application of the current test.
     */
    private val backend get() = running.backend
    private val app get() = RuntimeEnvironment.getApplication() as DravonoApp
    private val component get() = app.S1() as AppComponent

    /** Signs in on the hosted login page as the seed user and keeps the session, as the login screen does. */
    private fun logIn() {
        signInSeedUser(backend, component, SelfUser("user-1", "Ada", "Lovelace", "ada@example.com"))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The main screen openProfileTab started; get() is its activity, also once recreated. */
    private lateinit var mainScreen: ActivityController<MainActivity>

    /** Starts the app from the splash and opens the Profile tab of the main screen it goes to. */
    private fun openProfileTab(): MainActivity {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Advancing the main looper by 500 ms lets the splash start its next activity. That intent
        // is then taken from the application and must be for the main activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        // The controller is kept in mainScreen so that tests can reach the activity again after it
        // is recreated.
        mainScreen = Robolectric.buildActivity(MainActivity::class.java, intent)
        val main = mainScreen.setup().get()
        idle()
        // The tab is clicked through its view in the bar, as a user's tap. Idling afterwards lets
        // the navigation's fragment transaction finish.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.findViewById<View>(R.id.actionProfile)!!.performClick()
        idle()
        return main
    }

    /**
     * Looks at the children of the primary navigation fragment, which are the nav host's current
     * screens. single() fails when there is no fragment of type F or more than one, so a call also
     * asserts which screen is shown.
     */
    private inline fun <reified F : Fragment> MainActivity.shown(): F =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<F>().single()

    /**
     * Collects texts depth first, in view order. A view that is not VISIBLE is skipped together
     * with its whole subtree, and blank texts are left out.
     */
    private fun MainActivity.texts(): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(shown<Fragment>().requireView())
        return texts
    }

    private fun MainActivity.tapText(text: String) {
        // Returns the first TextView, depth first, whose text matches exactly. Unlike texts(), it
        // does not skip hidden views. The caller's !! fails the test when nothing matches.
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        find(shown<Fragment>().requireView())!!.performClick()
        idle()
    }

    /**
     * Runs through the app's own API client, so it reads the user of the current session.
     */
    private fun backendUser() = component.apiClient.execute("Me", "query Me { me { id } }").getJSONObject("me")

    @Test
    fun profileTabShowsTheAccountHubOfTheSignedInUser() {
        logIn()
        val main = openProfileTab()

        main.shown<MeFragment>()
        // The profile loads after the tab opens, so the test waits for the full name before
        // reading the other texts.
        awaitTrue("the loaded profile") { "Ada Lovelace" in main.texts() }
        val texts = main.texts()
        assertTrue(texts.containsAll(listOf("ada@example.com", "Edit profile", "Share profile", "Settings", "Language", "Log out")))
        assertFalse("Log in" in texts)
    }

    @Test
    fun aGuestSeesTheLoginVariantWhoseEntryOpensTheLoginPage() {
        component.accessRepository.continueAsGuest()
        val main = openProfileTab()

        val texts = main.texts()
        // The guest variant shows a welcome and a login entry in place of the account entries, and
        // no logout.
        assertTrue(texts.containsAll(listOf("Welcome", "Log in", "Settings", "Language")))
        assertFalse("Log out" in texts)
        main.tapText("Log in")
        assertEquals(LoginWebViewActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun settingsSaveTheOnlineStatusOnTheBackendAndShowTheStoredThemeMode() {
        logIn()
        // Giving the active network the internet capability makes the device count as online for
        // the settings. Later, empty capabilities take the device offline.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val main = openProfileTab()
        main.tapText("Settings")
        val settings = main.shown<SettingsFragment>()
        val onlineStatus = settings.requireView().findViewById<SwitchCompat>(R.id.settingsOnlineStatus)!!
        // The switch is the inverse of the backend flag: it is checked while hideOnlineStatus is
        // false.
        assertTrue(onlineStatus.isChecked)
        assertFalse(backendUser().getBoolean("hideOnlineStatus"))

        // Unchecking the switch sends a change, and the backend flag becomes true once it is
        // saved.
        onlineStatus.performClick()
        awaitTrue("the saved online status") { backendUser().getBoolean("hideOnlineStatus") }

        // The theme is the mode that preferences keep (setting it recreates the activities).
        assertTrue(settings.requireView().findViewById<RadioButton>(R.id.settingsThemeAutomatic)!!.isChecked)

        // Opened again, the settings show the saved choice.
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        main.tapText("Settings")
        val reopened = main.shown<SettingsFragment>().requireView().findViewById<SwitchCompat>(R.id.settingsOnlineStatus)!!
        // The reopened screen loads the saved value after it is shown, so the test waits for the
        // switch to turn off.
        awaitTrue("the saved online status") { !reopened.isChecked }

        // A refused change turns the switch back; offline nothing is sent, and the switch stays shown.
        backend.refuseOnce("UpdateUser")
        reopened.performClick()
        awaitTrue("the switch turned back") { !reopened.isChecked }
        // Empty capabilities mean no internet, so the following click sends nothing.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        reopened.performClick()
        idle()
        assertTrue(reopened.isShown)
        // Neither the refused change nor the offline click reached the backend, so it still holds
        // the value saved earlier.
        assertTrue(backendUser().getBoolean("hideOnlineStatus"))
    }

    @Test
    fun theChosenLanguageIsStoredAndAppliedToTheAppsContext() {
        logIn()
        val main = openProfileTab()
        main.tapText("Language")
        main.shown<LanguageFragment>()

        main.tapText("Deutsch")
        // The choice is stored synchronously, since it is asserted without waiting, while the
        // backend receives it only later.
        assertEquals("de", component.languageRepository.current().language)
        // wrapContext yields a context whose configuration uses the stored language rather than
        // the device's.
        val wrapped = component.generator().wrapContext(app)
        assertEquals("de", wrapped.resources.configuration.locales[0].language)
        awaitTrue("the user's language on the backend") { backendUser().optString("language") == "de" }
    }

    /** The Profile tab's offer of ada's account language, French, set by her other device while the app follows the device's English. */
    private fun accountLanguageOffer(): AlertDialog {
        logIn()
        // Her other device, a second session of hers, sets her account's language to French.
        val otherDevice = postHostedForm(backend.url() + "/auth/login", mapOf("email" to "ada@example.com", "password" to "secret", "return_to" to "/"))
            .getHeaderField("Set-Cookie").substringAfter("=").substringBefore(";")
        // The last argument sends the change with the other session's cookie, so the account
        // language changes without the app's own session.
        component.apiClient.execute(
            "UpdateUser", "mutation UpdateUser(\$input: Core_UserInput!) { updateUser(input: \$input) { id } }",
            org.json.JSONObject().put("input", org.json.JSONObject().put("language", "fr")), otherDevice,
        )
        openProfileTab()
        // A lambda, so that each call reads the latest dialog, which may not exist yet when
        // waiting starts.
        val offer = { ShadowDialog.getLatestDialog() as? AlertDialog }
        awaitTrue("the offer") { offer()?.isShowing == true }
        val message = offer()!!.findViewById<TextView>(android.R.id.message)!!.text.toString()
        // The message names the account's language and the language the app currently shows.
        assertEquals("Your account language is Français. Show the app in it instead of English?", message)
        return offer()!!
    }

    @Test
    fun theProfileTabOffersTheAccountsLanguageAndAcceptingShowsTheAppInItOnTheProfileTab() {
        // Accepting stores French and recreates the main screen.
        accountLanguageOffer().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("fr", component.languageRepository.current().language)
        // The main screen is recreated in French, on the tab it showed.
        val main = mainScreen.get()
        assertEquals("fr", main.resources.configuration.locales[0].language)
        main.shown<MeFragment>()
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        // After recreation, the bar still has Profile selected and still navigates: tapping Home
        // lands on the home destination.
        assertEquals(R.id.actionProfile, bar.selectedItemId)

        bar.findViewById<View>(R.id.actionHome)!!.performClick()
        idle()
        assertEquals(R.id.homeDestination, main.navController.currentDestination?.id)
        assertEquals(R.id.actionHome, bar.selectedItemId)
    }

    @Test
    fun decliningTheAccountsLanguageKeepsTheAppInTheDevicesEnglish() {
        // Declining saves no locale at all, so wrapped contexts keep following the device's
        // English.
        accountLanguageOffer().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertNull(component.languageRepository.savedLocale())
        assertEquals("en", component.generator().wrapContext(app).resources.configuration.locales[0].language)
    }

    @Test
    fun editProfileOpensTheEditorOnTheSignedInUsersSavedProfile() {
        logIn()
        // A job title saved earlier, which the session does not keep.
        component.apiClient.execute(
            "UpdateUser", "mutation UpdateUser(\$input: Core_UserInput!) { updateUser(input: \$input) { id } }",
            org.json.JSONObject().put("input", org.json.JSONObject().put("jobTitle", "Analyst")),
        )
        val main = openProfileTab()
        awaitTrue("the loaded profile") { "Ada Lovelace" in main.texts() }
        main.tapText("Edit profile")
        var started: android.content.Intent? = null
        // nextStartedActivity takes the intent out of the application's queue, so it is kept in
        // started inside the wait rather than read a second time.
        awaitTrue("the editor") { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        val intent = started!!
        assertEquals(EditProfileActivity::class.java.name, intent.component?.className)
        val editor = Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup().get()
        editor.window.decorView.apply {
            // Gives the editor window a size, so its Compose content is laid out and its semantics
            // nodes can be read.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 4000)
        }
        idle()
        val page = editor.supportFragmentManager.fragments.filterIsInstance<EditGeneralInfoFragment>().single().requireView()
        // Collects the current text of every editable field on the general info page.
        val fields = composeNodes(page).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        assertTrue(fields.toString(), fields.containsAll(listOf("Ada", "Lovelace", "Analyst")))

        // A changed name is saved, and the tab's header shows it.
        val firstName = composeNodes(page).first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Ada" }
        // SetText replaces the first name field's text, as typing would, which lets the editor
        // save it.
        firstName.config[androidx.compose.ui.semantics.SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("Augusta"))
        // Each poll advances the main looper by 100 ms, so the save and the header's reload can
        // run.
        awaitTrue("the saved name in the header", { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }) { "Augusta Lovelace" in main.texts() }
    }

    @Test
    fun loggingOutClearsTheSessionAndReturnsToTheWelcomeScreen() {
        logIn()
        val main = openProfileTab()
        main.tapText("Log out")
        // Logging out first asks for confirmation in an alert dialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitTrue("the logout") { !component.accessRepository.isLoggedIn() }

        // Several activities may be started on the way out, so the queue is drained until the
        // welcome activity appears. started ends as null if it never does.
        var started = shadowOf(app).nextStartedActivity
        while (started != null && started.component?.className != WelcomeActivity::class.java.name) {
            started = shadowOf(app).nextStartedActivity
        }
        assertEquals(WelcomeActivity::class.java.name, started?.component?.className)
    }
}
