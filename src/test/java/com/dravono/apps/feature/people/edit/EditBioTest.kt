/*
 * Opens the edit profile screen on its second page, the bio page, for a profile of the seed user
 * built in the test, and checks that typed text is saved to the backend. open() turns the given
 * custom fields into both the profile's editable fields and a single untitled layout group. It
 * launches the activity with PAGE_SECOND and lays it out and idles it before any view is read. The
 * result is read back from the backend's "Me" query, not from the screen.
 */
package com.dravono.apps.feature.people.edit

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dravono.apps.feature.items.CatalogHost
import com.dravono.apps.feature.people.R
import com.dravono.apps.feature.people.edit.fragment.EditBioFragment
import com.valsafen.android.internal.customfield.NumberFieldValue
import com.valsafen.android.internal.customfield.TextFieldValue
import com.valsafen.android.internal.customfield.UrlFieldValue
import com.valsafen.android.internal.editprofile.EditableFields
import com.valsafen.android.internal.editprofile.EditableProfile
import com.valsafen.android.internal.editprofile.ProfileLayout
import com.valsafen.android.internal.fields.FieldValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bio page of the edit profile screen, the screen's second page, opened by its intent as the person screen opens it. */
@RunWith(RobolectricTestRunner::class)
class EditBioTest {
    private val host = CatalogHost()

    @After
    fun tearDown() = host.close()

    private val motto = TextFieldValue("motto", true, "Motto", null, "Numbers", 10)
    private val age = NumberFieldValue("age", true, "Age", null, 36)
    private val site = UrlFieldValue("site", true, "Website", null, null)
    private val badge = TextFieldValue("badge", false, "Badge", null, "Speaker", 0)

    /**
     * With no fields, takeIf leaves customFields null and the layout's only group, keyed by null,
     * is empty.
     */
    private fun open(fields: List<FieldValue> = emptyList()): EditProfileActivity {
        val ada = EditableProfile(
            firstName = "Ada", lastName = "Lovelace", email = "ada@example.com",
            customFields = fields.takeIf { it.isNotEmpty() }?.let { EditableFields(EditableFields.Profile("user-1"), hashMapOf("about" to it)) },
            layout = ProfileLayout(emptyList(), groups = mapOf(null to fields), header = ProfileLayout.Header("About")),
        )
        // PAGE_SECOND is the page index the person screen passes to land on the bio page, whose
        // title is "Bio".
        val intent = EditProfileActivity.createIntent(host.component.application, ada, EditProfileActivity.PAGE_SECOND)
        return host.start(EditProfileActivity::class.java, intent).also {
            host.layout(it)
            host.idle()
        }
    }

    /**
     * Picks the one EditBioFragment among the activity's fragments; single() fails if the pager
     * holds none or several.
     */
    private fun EditProfileActivity.bioPage() =
        supportFragmentManager.fragments.filterIsInstance<EditBioFragment>().single().requireView()

    /**
     * A hidden status text reads as "", so tests cannot match a stale "Saved" left in a view that
     * is not shown.
     */
    private fun EditProfileActivity.status() = requireViewById<TextView>(R.id.statusText).run { if (isShown) text.toString() else "" }

    @Test
    fun aTypedBioIsSavedToTheBackend() {
        val activity = open()
        assertEquals("Bio", activity.title)
        activity.bioPage().requireViewById<EditText>(R.id.aboutMeEditText).setText("Mathematician and writer")
        // Setting the text is the only action here, so the save follows the edit without a save
        // button.
        host.awaitTrue("the saved profile") { activity.status() == "Saved" }
        val me = host.component.apiClient.execute("Me", "query Me { me { id } }").getJSONObject("me")
        // The edited bio comes back from the backend under "biography".
        assertEquals("Mathematician and writer", me.getString("biography"))
        // With no custom fields, the bio page hides its custom fields list.
        assertEquals(View.GONE, activity.bioPage().requireViewById<View>(R.id.fieldsRecycler).visibility)
    }
}
