package com.dravono.apps.feature.people.edit

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import com.dravono.apps.feature.items.CatalogHost
import com.dravono.apps.feature.people.R
import com.dravono.apps.feature.people.edit.fragment.EditContactDetailsFragment
import com.dravono.apps.feature.people.edit.fragment.EditGeneralInfoFragment
import com.dravono.apps.feature.people.edit.fragment.EditSocialMediaFragment
import androidx.viewpager2.widget.ViewPager2
import com.valsafen.android.internal.editprofile.EditableProfile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The edit profile screen, opened by its intent as the person screen opens it, as the seed user. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    private val host = CatalogHost()

    @After
    fun tearDown() = host.close()

    private fun open(): EditProfileActivity {
        val ada = EditableProfile(firstName = "Ada", lastName = "Lovelace", email = "ada@example.com")
        val intent = EditProfileActivity.createIntent(host.component.application, ada, EditProfileActivity.PAGE_FIRST)
        return host.start(EditProfileActivity::class.java, intent).also {
            host.layout(it)
            host.idle()
        }
    }

    private fun EditProfileActivity.generalInfoPage() =
        supportFragmentManager.fragments.filterIsInstance<EditGeneralInfoFragment>().single().requireView()

    private fun EditProfileActivity.contactPage() =
        supportFragmentManager.fragments.filterIsInstance<EditContactDetailsFragment>().single().requireView()

    private fun EditProfileActivity.socialMediaPage() =
        supportFragmentManager.fragments.filterIsInstance<EditSocialMediaFragment>().single().requireView()

    private fun EditProfileActivity.status() = requireViewById<TextView>(R.id.statusText).run { if (isShown) text.toString() else "" }

    private fun backendUser() = host.component.apiClient.execute("Me", "query Me { me { id } }").getJSONObject("me")

    /** Types [text] into the compose text field inside [field], as the keyboard would. */
    private fun type(field: View, text: String) {
        fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { it.config.contains(SemanticsActions.SetText) } ?: node.children.firstNotNullOfOrNull(::find)
        val node = requireNotNull(find(requireNotNull(root(field)).semanticsOwner.unmergedRootSemanticsNode)) { "no text field" }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        host.idle()
    }

    @Test
    fun aChangedContactDetailIsSavedToTheBackend() {
        val activity = open()
        type(activity.contactPage().requireViewById(R.id.companyInput), "Analytical Engines")
        host.awaitTrue("the saved profile") { activity.status() == "Saved" }
        assertEquals("Analytical Engines", backendUser().getString("company"))
        assertEquals("Ada", backendUser().getString("firstName"))
    }

    @Test
    fun aFailedSaveOffersARetryThatSavesOnceTheBackendAnswers() {
        val activity = open()
        val backendUrl = System.getProperty("dravono.apiUrl")
        System.setProperty("dravono.apiUrl", "http://127.0.0.1:9")
        type(activity.contactPage().requireViewById(R.id.companyInput), "Analytical Engines")
        host.awaitTrue("the error") { snackbarText(activity) == "Your profile could not be saved" }
        System.setProperty("dravono.apiUrl", backendUrl)
        assertFalse(backendUser().has("company"))
        activity.requireViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        host.awaitTrue("the saved profile") { activity.status() == "Saved" }
        assertEquals("Analytical Engines", backendUser().getString("company"))
    }

    @Test
    fun theNextPageButtonLeadsToTheSocialMediaPageWhoseLinksAreSaved() {
        val activity = open()
        activity.requireViewById<ViewPager2>(R.id.viewPager).currentItem = 2
        host.idle()
        activity.contactPage().requireViewById<View>(R.id.navNext).performClick()
        host.idle()
        assertEquals(3, activity.requireViewById<ViewPager2>(R.id.viewPager).currentItem)
        assertEquals("Social media", activity.title)

        type(activity.socialMediaPage().requireViewById(R.id.twitter), "twitter.com/ada")
        host.awaitTrue("the saved profile") { activity.status() == "Saved" }
        val networks = backendUser().getJSONArray("socialNetworks")
        val twitter = (0 until networks.length()).map { networks.getJSONObject(it) }.single { it.getString("type") == "TWITTER" }
        assertEquals("ada", twitter.getString("profile"))
    }

    @Test
    fun theGeneralInfoPageSavesTheNameAndJobTitleOnlyWhileBothNamesAreGiven() {
        val activity = open()
        assertEquals("General info", activity.title)
        type(activity.generalInfoPage().requireViewById(R.id.jobTitleInput), "Analyst")
        host.awaitTrue("the saved profile") { activity.status() == "Saved" }
        assertEquals("Analyst", backendUser().getString("jobTitle"))

        // The first name is required: while it is empty, nothing is saved
        type(activity.generalInfoPage().requireViewById(R.id.firstNameInput), "")
        type(activity.generalInfoPage().requireViewById(R.id.jobTitleInput), "Poet")
        repeat(10) { host.idle() }
        assertEquals("Analyst", backendUser().getString("jobTitle"))
        type(activity.generalInfoPage().requireViewById(R.id.firstNameInput), "Augusta")
        host.awaitTrue("the saved name") { backendUser().getString("firstName") == "Augusta" }
        assertEquals("Poet", backendUser().getString("jobTitle"))
    }

    private fun snackbarText(activity: EditProfileActivity): String? =
        activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
}
