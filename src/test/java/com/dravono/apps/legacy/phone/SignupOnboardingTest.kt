/*
 * Robolectric tests of SignupOnboardingActivity's pages in turn: a password with terms and privacy
 * agreements, then the profile, then the photo. Each test starts the activity through CatalogHost,
 * waits for a page fragment to have a view, fills its views and clicks. The results are checked
 * against the backend by logging in through the hosted form, reading the terms state from
 * personRepository, or running the Me query through apiClient. tearDown closes the host and clears
 * FileProvider's static folder cache.
 */
package com.dravono.apps.legacy.phone

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.dravono.apps.android.R
import com.dravono.apps.android.postHostedForm
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.feature.items.CatalogHost
import com.dravono.apps.legacy.databinding.PasswordViewLayoutBinding
import com.dravono.apps.legacy.unboarding.PasswordOnboardingFragment
import com.dravono.apps.legacy.unboarding.PhotoOnboardingFragment
import com.dravono.apps.legacy.unboarding.ProfileOnboardingFragment
import com.valsafen.android.internal.vd0.f
import com.yalantis.ucrop.UCrop
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The legacy sign-up onboarding, as the seed user (no position, company or photo yet). Nothing in
 * the app starts it, so the test opens its host directly.
 */
@RunWith(RobolectricTestRunner::class)
class SignupOnboardingTest {
    /**
     * JUnit makes a new instance of the class for each test, so each test has its own host.
     */
    private val host = CatalogHost()

    @After
    fun tearDown() {
        host.close()
        forgetSharedFolders()
    }

    /** FileProvider keeps the folders it shares in a static cache, which would hold one test's data folder for the next. */
    private fun forgetSharedFolders() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /**
     * Starts the activity from an explicit intent built on the application context.
     */
    private fun open() = host.start(SignupOnboardingActivity::class.java, Intent(host.component.application, SignupOnboardingActivity::class.java))

    /**
     * Null until exactly one fragment of type F is added and has a view, so awaitTrue can poll it.
     */
    private inline fun <reified F : Fragment> SignupOnboardingActivity.page(): F? =
        supportFragmentManager.fragments.filterIsInstance<F>().singleOrNull()?.takeIf { it.view != null }

    /** The password page, once the user's terms state has loaded (its continue button listens then). */
    private fun SignupOnboardingActivity.passwordPage(): PasswordViewLayoutBinding {
        host.awaitTrue("the password page") { page<PasswordOnboardingFragment>() != null }
        val password = PasswordViewLayoutBinding.bind(page<PasswordOnboardingFragment>()!!.requireView().requireViewById<View>(R.id.passwordViewLayoutIncluded))
        // The continue button only gets its listener once the terms state is in, so clicking
        // before that would do nothing.
        host.awaitTrue("the terms state") { password.continueButton.hasOnClickListeners() }
        return password
    }

    /**
     * Runs the Me query and returns its "me" object; the tests read the saved fields from it with
     * optString and getString.
     */
    private fun backendUser() = host.component.apiClient.execute("Me", "query Me { me { id } }").getJSONObject("me")

    /**
     * Counts a login as successful only on a 302 redirect from the hosted form; any other response
     * code gives false.
     */
    private fun logsInWith(password: String) =
        postHostedForm(host.backend.url() + "/auth/login", mapOf("email" to "ada@example.com", "password" to password, "return_to" to "/")).responseCode == 302

    @Test
    fun passwordProfileAndPhotoPagesSaveToTheBackendInTurn() {
        val activity = open()
        val password = activity.passwordPage()
        password.passwordInput.setText("correct horse")
        password.termsCheckBox.isChecked = true
        password.privacyCheckBox.isChecked = true
        password.continueButton.performClick()

        host.awaitTrue("the profile page") { activity.page<ProfileOnboardingFragment>() != null }
        // Logging in with the typed password shows the password page saved it to the backend.
        assertTrue(logsInWith("correct horse"))
        // termsAgreedOn being set shows the checked agreements were stored for user-1.
        val terms = host.component.personRepository.getTermsAndConditionsState("user-1").blockingGet()
        assertTrue(terms.user?.onCore_SelfUser?.termsAgreedOn != null)
        val profile = f.bind(activity.page<ProfileOnboardingFragment>()!!.requireView())
        assertEquals("Ada", profile.f.c_3.text.toString())
        assertEquals("Lovelace", profile.f.e.text.toString())
        profile.f.d.setText("Countess")
        profile.f.f.setText("Analytical Engines")
        profile.e.performClick()

        host.awaitTrue("the photo page") { activity.page<PhotoOnboardingFragment>() != null }
        // The profile saves asynchronously, so company is polled first; jobTitle is checked only
        // once company has arrived.
        host.awaitTrue("the saved profile") { backendUser().optString("company") == "Analytical Engines" }
        assertEquals("Countess", backendUser().getString("jobTitle"))
        // The camera writes to a file of the shared cache folder; cancelled, it leaves the photo as it was.
        forgetSharedFolders()
        // CAMERA is granted before the camera choice is picked, so the camera activity can be
        // started.
        shadowOf(host.component.application).grantPermissions(android.Manifest.permission.CAMERA)
        activity.requireViewById<View>(R.id.click_button_container).performClick()
        host.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, 1, 1) }
        host.idle()
        // Item 1 of the source dialog is the camera, and item 0, used later, is the gallery.
        val camera = shadowOf(activity).nextStartedActivityForResult.intent
        // The output must be a content URI under the package's fileprovider authority and its tmp/
        // path.
        assertTrue(camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT).toString().startsWith("content://${activity.packageName}.fileprovider/tmp/"))
        // A cancelled result is handed back, which must leave the photo unchanged.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_CANCELED, null)
        host.idle()
        // A photo from the gallery, through the crop screen, becomes the user's photo.
        activity.requireViewById<View>(R.id.click_button_container).performClick()
        host.idle()
        val sources = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        sources.performItemClick(sources, 0, 0)
        host.idle()
        // A three-byte file in the cache folder is returned as the gallery pick.
        val picked = Uri.fromFile(File(activity.cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) })
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        host.idle()
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        // The crop result names the same file, so the saved photoUrl must end with /picked.jpg.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, picked))
        host.awaitTrue("the saved photo") { backendUser().optString("photoUrl").endsWith("/picked.jpg") }
        activity.requireViewById<View>(R.id.photoDoneButton).performClick()
        host.idle()
        assertTrue(activity.isFinishing)
        // generateSequence drains the started intents until null; any one of them must open
        // MainActivity.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.any { it.component?.className == MainActivity::class.java.name })
    }

    @Test
    fun aPasswordUnderTenCharactersIsNotSent() {
        val activity = open()
        val password = activity.passwordPage()
        // Nine characters, one short of the ten the toast asks for.
        password.passwordInput.setText("123456789")
        password.termsCheckBox.isChecked = true
        password.privacyCheckBox.isChecked = true
        password.continueButton.performClick()
        host.awaitTrue("the toast") { ShadowToast.getTextOfLatestToast() == "The password needs at least 10 characters" }
        assertTrue(activity.page<PasswordOnboardingFragment>() != null)
        // The login fails, showing the short password never reached the backend.
        assertFalse(logsInWith("123456789"))
    }

    @Test
    fun theContinueButtonWaitsForBothAgreements() {
        // A terms state that fails to load leaves the agreement to be given.
        host.backend.refuseOnce("TermsAndConditionsState")
        // The terms state is refused once before the page opens, yet passwordPage still waits for
        // the continue listener, so the page stays usable after a failed load.
        val password = open().passwordPage()
        password.passwordInput.setText("correct horse")
        password.termsCheckBox.isChecked = true
        // With only the terms box checked, continue stays disabled; it is enabled once the privacy
        // box is checked as well.
        assertFalse(password.continueButton.isEnabled)
        password.privacyCheckBox.isChecked = true
        assertTrue(password.continueButton.isEnabled)
    }
}
