/*
 * Tests the custom field pages of the edit profile screen: what each kind of field row accepts,
 * and how a media field picks, uploads and shows a file. openSection builds a profile of the seed
 * user whose only section lists the given fields in order. It then opens the screen on that
 * section. sectionPage finds the pager's shown page, row reaches a field's view by position, and
 * held reads the value the page would save. So each test acts on a row's views and then checks
 * held or the backend. PickedDocuments stands in for the system document picker's provider, naming
 * each picked file by its URI's last segment.
 */
package com.dravono.apps.feature.people.edit

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.feature.items.CatalogHost
import com.dravono.apps.feature.people.PeopleCarouselActivity
import com.dravono.apps.feature.people.R
import com.dravono.apps.feature.people.edit.fragment.EditCustomFieldsFragment
import com.valsafen.android.internal.customfield.MultiSelectFieldItem
import com.valsafen.android.internal.customfield.MultipleTextFieldItem
import com.valsafen.android.internal.customfield.NumberFieldValue
import com.valsafen.android.internal.customfield.SingleSelectFieldValue
import com.valsafen.android.internal.customfield.TextFieldValue
import com.valsafen.android.internal.customfield.UrlFieldValue
import com.valsafen.android.internal.customfieldedit.EditMultiSelectCustomFieldViewHolder
import com.valsafen.android.internal.editprofile.EditableFields
import com.valsafen.android.internal.editprofile.EditableProfile
import com.valsafen.android.internal.editprofile.ProfileLayout
import com.valsafen.android.internal.fields.FieldValue
import com.valsafen.android.internal.fields.MediaFieldValue
import com.valsafen.android.internal.selection.SelectableOption
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Opens the edit profile screen on a section of custom fields, as the person screen's section link does. */
private fun CatalogHost.openSection(vararg fields: FieldValue): EditProfileActivity {
    // The section lists the field ids in the vararg's order, which is why row(0) is the first
    // field passed.
    val section = ProfileLayout.Section("interests", "Interests", fields.map { it.id })
    val ada = EditableProfile(
        firstName = "Ada", lastName = "Lovelace",
        customFields = EditableFields(EditableFields.Profile("user-1"), hashMapOf("interests" to fields.toList())),
        layout = ProfileLayout(listOf(section), groups = mapOf("interests" to fields.toList())),
    )
    // createSectionIntent opens the screen straight on the "interests" section, as the person
    // screen's section link does.
    val intent = EditProfileActivity.createSectionIntent(component.application, ada, "interests")
    return start(EditProfileActivity::class.java, intent).also {
        layout(it)
        idle()
    }
}

/** The custom fields page that the screen's pager shows. */
private fun EditProfileActivity.sectionPage(): EditCustomFieldsFragment {
    val pager = requireViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
    // A ViewPager2's first child is its internal RecyclerView; the holder at the pager's current
    // item is the page now on screen.
    val shown = requireNotNull((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)).itemView
    // The pager may keep fragments for pages that are not shown, so the page is matched by its
    // view's parent being the shown item view.
    return supportFragmentManager.fragments.filterIsInstance<EditCustomFieldsFragment>().single { it.view?.parent == shown }
}

/** The row of the section page's [position]th field. */
private fun EditProfileActivity.row(position: Int): View =
    requireNotNull(sectionPage().requireView().requireViewById<RecyclerView>(R.id.fieldList).findViewHolderForAdapterPosition(position)).itemView

/** The field with [id] as the screen now holds it to be saved. */
private fun EditProfileActivity.held(id: String): FieldValue =
    sectionPage().communicator.currentProfile().customFields!!.categories.values.flatten().single { it.id == id }

/** What the file of the media field [id] that the screen holds answers at its address. */
private fun EditProfileActivity.served(id: String): String =
    String(java.net.URL(requireNotNull((held(id) as MediaFieldValue).value).source).readBytes(), Charsets.ISO_8859_1)

/** A custom fields page of the edit profile screen, as the seed user. */
@RunWith(RobolectricTestRunner::class)
class EditCustomFieldsTest {
    private val host = CatalogHost()

    @After
    fun tearDown() = host.close()

    @Test
    fun aSectionPageShowsItsFieldsAndSavesAChangedOne() {
        val activity = host.openSection(
            TextFieldValue("motto", true, "Motto", null, "Numbers", 20),
            NumberFieldValue("age", true, "Age", null, 36),
        )
        assertEquals("Interests", activity.title)
        assertEquals("Tell others more about Ada", activity.sectionPage().requireView().requireViewById<TextView>(R.id.headerText).text.toString())
        // Row 1 is the age field, so one increment turns 36 into 37.
        activity.row(1).requireViewById<View>(R.id.incrementButton).performClick()
        host.awaitTrue("the saved profile") { activity.requireViewById<TextView>(R.id.statusText).text.toString() == "Saved" }
        val me = host.component.apiClient.execute("Me", "query Me { me { id } }").getJSONObject("me")
        // The backend stores custom field values as strings, so the stepped age reads "37" and the
        // untouched motto keeps "Numbers".
        assertEquals("37", me.getJSONObject("customFields").getString("age"))
        assertEquals("Numbers", me.getJSONObject("customFields").getString("motto"))
    }

    @Test
    fun aMediaFieldTakesAPickedFileThatIsUploadedOnSaveAndShownOnTheProfile() {
        // Registers the picker's provider under the authority of the cv URI, so a query for the
        // picked file's name reaches PickedDocuments.
        Robolectric.setupContentProvider(PickedDocuments::class.java, "com.dravono.test.documents")
        val cv = Uri.parse("content://com.dravono.test.documents/cv.pdf")
        // Makes the content resolver answer the cv URI with these bytes, which the upload then
        // reads.
        shadowOf(host.component.application.contentResolver).registerInputStream(cv, "%PDF-1.4 Ada's CV".byteInputStream())
        // Ada's own profile page, as the app opens a person of an event; her portfolio's section opens its edit page.
        val profile = host.openOwnProfile()
        // The seed user's portfolio field already holds "portfolio.pdf" in the "Work samples"
        // section.
        host.awaitTrue("the portfolio") { "Work samples | Portfolio (PDF): portfolio.pdf" in host.cards(profile) }
        ArrayList<View>().also { profile.window.decorView.findViewsWithText(it, "Work samples", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        // Tapping the section only records the intent, so the test starts the edit screen from
        // that recorded intent itself.
        val editor = host.start(EditProfileActivity::class.java, shadowOf(profile).nextStartedActivity).also { host.layout(it); host.idle() }
        assertEquals("Work samples", editor.title)
        val fileName = { editor.row(0).requireViewById<TextView>(R.id.mediaFileName) }
        assertEquals("portfolio.pdf", fileName().text.toString())
        // The stored portfolio is served from its address, and its first four characters mark a
        // PDF.
        assertEquals("%PDF", editor.served("portfolio").take(4))

        // A tap opens the picker on the field's kinds of file; cancelled, it leaves the field as it was.
        fileName().performClick()
        // The tap starts the picker for a result, which Robolectric records rather than showing.
        val picker = shadowOf(editor).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // The field allows images and PDFs, in that order.
        assertEquals(listOf("image/*", "application/pdf"), picker.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.toList())
        // A cancelled result carries no data, so the field keeps "portfolio.pdf".
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
        host.idle()
        assertEquals("portfolio.pdf", fileName().text.toString())

        // cv.pdf picked: uploaded on save, it is the field's value on the profile.
        fileName().performClick()
        // Returns the cv URI as the picked document; PickedDocuments names it "cv.pdf".
        shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(cv))
        // Saved once its upload is the field's value in the store (an earlier save may already read "Saved").
        host.awaitTrue("the saved profile") {
            // Also queries the person's stored profile for user-1 at event-1 and looks for the
            // quoted name "cv.pdf" in its JSON text.
            editor.requireViewById<TextView>(R.id.statusText).text.toString() == "Saved" && "\"cv.pdf\"" in host.component.apiClient
                .execute("PersonProfile", "query PersonProfile { x }", org.json.JSONObject().put("userId", "user-1").put("eventId", "event-1")).toString()
        }
        assertEquals("cv.pdf", fileName().text.toString())
        // Reopening the profile shows the new file name on the card, so the saved value reaches
        // the profile page.
        val reopened = host.openOwnProfile()
        host.awaitTrue("the new portfolio") { "Work samples | Portfolio (PDF): cv.pdf" in host.cards(reopened) }
        ArrayList<View>().also { reopened.window.decorView.findViewsWithText(it, "Work samples", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        val edited = host.start(EditProfileActivity::class.java, shadowOf(reopened).nextStartedActivity).also { host.layout(it); host.idle() }
        // The served file now has exactly the bytes registered for cv.pdf, so the upload stored
        // the picked file and not the old one.
        assertEquals("%PDF-1.4 Ada's CV", edited.served("portfolio"))
    }
}

/** What each kind of custom field row lets through to the profile being saved. */
@RunWith(RobolectricTestRunner::class)
class CustomFieldRulesTest {
    private val host = CatalogHost()

    @After
    fun tearDown() = host.close()

    @Test
    fun aTextIsCutAtItsLimit() {
        // The fifth argument is null, so the motto starts empty and only the typed text can fill
        // it.
        val activity = host.openSection(TextFieldValue("motto", true, "Motto", null, null, 10))
        activity.row(0).requireViewById<EditText>(R.id.editText).setText("Analytical engines")
        host.awaitTrue("the changed text") { !(activity.held("motto") as TextFieldValue).text.isNullOrEmpty() }
        // The limit is 10, so "Analytical engines" keeps its first ten characters, "Analytical".
        assertEquals("Analytical", (activity.held("motto") as TextFieldValue).text)
    }

    @Test
    fun aNumberThatIsNoNumberIsNoneAndTheButtonsStepFromThere() {
        val activity = host.openSection(NumberFieldValue("age", true, "Age", null, 36))
        val row = activity.row(0)
        // "many" is no number, so the field holds null rather than keeping 36.
        row.requireViewById<EditText>(R.id.editText).setText("many")
        host.awaitTrue("no number") { (activity.held("age") as NumberFieldValue).value == null }
        row.requireViewById<View>(R.id.decrementButton).performClick()
        // Stepping down from no number starts at 0, so the held value becomes -1.
        host.awaitTrue("the stepped number") { (activity.held("age") as NumberFieldValue).value == -1 }
    }

    @Test
    fun anInvalidAddressIsKeptBackAndAValidOneGetsItsScheme() {
        val activity = host.openSection(UrlFieldValue("site", true, "Website", null, "https://ada.example.com"))
        val editText = activity.row(0).requireViewById<EditText>(R.id.editText)
        editText.setText("not an address")
        // An address that is kept back never changes the held value, so there is nothing to wait
        // for; the test idles three times and then checks.
        repeat(3) { host.idle() }
        // "not an address" is rejected and the earlier valid address stays held.
        assertEquals("https://ada.example.com", (activity.held("site") as UrlFieldValue).value)
        editText.setText("engines.example.com")
        host.awaitTrue("the new address") { (activity.held("site") as UrlFieldValue).value == "https://engines.example.com" }
    }

    @Test
    fun theFirstSpinnerEntryIsTheTitleAndMeansNoChoice() {
        val options = listOf(SingleSelectFieldValue.Option("tea", "Tea"), SingleSelectFieldValue.Option("coffee", "Coffee"))
        val activity = host.openSection(SingleSelectFieldValue("drink", true, "Drink", options, 0))
        val spinner = activity.row(0).requireViewById<Spinner>(R.id.spinner)
        // Spinner entry 0 is the title, so entry 2 is the second option, "Coffee", at option index
        // 1.
        spinner.setSelection(2, false)
        host.awaitTrue("the second option") { (activity.held("drink") as SingleSelectFieldValue).selectedIndex == 1 }
        spinner.setSelection(0, false)
        // Going back to the title entry clears the choice, which reads as index -1.
        host.awaitTrue("no option") { (activity.held("drink") as SingleSelectFieldValue).selectedIndex == -1 }
    }

    @Test
    fun noMoreOptionsThanTheLimitAreChosen() {
        val options = listOf("Chess", "Music", "Poetry").map { SelectableOption(it) }
        // The last argument is 2, the most options that may be chosen at once.
        val activity = host.openSection(MultiSelectFieldItem("hobbies", true, "Hobbies", options, 2))
        val row = activity.row(0)
        row.requireViewById<Button>(R.id.selectButton).performClick()
        val list = activity.sectionPage().requireView().requireViewById<RecyclerView>(R.id.fieldList)
        val popup = requireNotNull((list.findViewHolderForAdapterPosition(0) as EditMultiSelectCustomFieldViewHolder).dropdownWindow)
        val choices = popup.contentView as RecyclerView
        // The popup's list is measured and laid out by hand, 800 pixels wide and at most 2000
        // high, so its rows exist as children to click.
        choices.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        choices.layout(0, 0, 800, choices.measuredHeight)
        (0 until 3).forEach { choices.getChildAt(it).performClick() }
        popup.dismiss()
        host.awaitTrue("the chosen options") { (activity.held("hobbies") as MultiSelectFieldItem).options.any { it.selected } }
        // Only the first two taps take effect, so "Poetry" stays unchosen.
        assertEquals(listOf("Chess", "Music"), (activity.held("hobbies") as MultiSelectFieldItem).options.filter { it.selected }.map { it.value })
    }

    @Test
    fun tagsNeedTwoCharactersAreNotRepeatedAndStopAtTheirNumber() {
        // Starts with no tags, and the field allows two.
        val activity = host.openSection(MultipleTextFieldItem("skills", true, "Skills", null, emptyList(), 2, 0))
        val row = activity.row(0)
        val input = row.requireViewById<EditText>(R.id.editText)
        // "a" is too short, the second "Go" repeats a tag, and "Chess" fills the second and last
        // place.
        listOf("a", "Go", "Go", "Chess").forEach {
            input.setText(it)
            // The add button asks for the same two characters.
            assertEquals(it.length >= 2, row.requireViewById<View>(R.id.addButton).isEnabled)
            input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        }
        // Sending each text through the editor action adds it as a tag if it passes the rules.
        host.awaitTrue("the tags") { (activity.held("skills") as MultipleTextFieldItem).tags.size == 2 }
        assertEquals(listOf("Go", "Chess"), (activity.held("skills") as MultipleTextFieldItem).tags)
        // With the tag limit reached, the input is disabled so no further tag can be typed.
        assertFalse(input.isEnabled)
    }
}

/** The seed user's own profile page, opened as the app opens a person of an event. */
private fun CatalogHost.openOwnProfile(): PeopleCarouselActivity =
    start(PeopleCarouselActivity::class.java, component.navigator.navigateToUser(component.application, "event-1", "user-1", null))

/** The shown texts of each card of the profile page, joined by " | ". */
private fun CatalogHost.cards(profile: PeopleCarouselActivity): List<String> =
    profile.findViewById<RecyclerView>(R.id.recyclerView)?.let { visibleRows(profile, it) }.orEmpty()

/** The documents that the system's picker offers in these tests: each a PDF named by its URI's last segment. */
class PickedDocuments : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf<Any?>(uri.lastPathSegment)) }

    // Every document reports the PDF type, which the picker's MIME filter accepts.
    override fun getType(uri: Uri) = "application/pdf"

    // The picker only reads documents, so inserts return no URI and deletes and updates change 0
    // rows.
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
