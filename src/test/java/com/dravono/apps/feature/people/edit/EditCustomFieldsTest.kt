package com.dravono.apps.feature.people.edit

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.feature.items.CatalogHost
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
import com.valsafen.android.internal.selection.SelectableOption
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Opens the edit profile screen on a section of custom fields, as the person screen's section link does. */
private fun CatalogHost.openSection(vararg fields: FieldValue): EditProfileActivity {
    val section = ProfileLayout.Section("interests", "Interests", fields.map { it.id })
    val ada = EditableProfile(
        firstName = "Ada", lastName = "Lovelace",
        customFields = EditableFields(EditableFields.Profile("user-1"), hashMapOf("interests" to fields.toList())),
        layout = ProfileLayout(listOf(section), groups = mapOf("interests" to fields.toList())),
    )
    val intent = EditProfileActivity.createSectionIntent(component.application, ada, "interests")
    return start(EditProfileActivity::class.java, intent).also {
        layout(it)
        idle()
    }
}

private fun EditProfileActivity.sectionPage() = supportFragmentManager.fragments.filterIsInstance<EditCustomFieldsFragment>().single()

/** The row of the section page's [position]th field. */
private fun EditProfileActivity.row(position: Int): View =
    requireNotNull(sectionPage().requireView().requireViewById<RecyclerView>(R.id.fieldList).findViewHolderForAdapterPosition(position)).itemView

/** The field with [id] as the screen now holds it to be saved. */
private fun EditProfileActivity.held(id: String): FieldValue =
    sectionPage().communicator.currentProfile().customFields!!.categories.values.flatten().single { it.id == id }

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
        activity.row(1).requireViewById<View>(R.id.incrementButton).performClick()
        host.awaitTrue("the saved profile") { activity.requireViewById<TextView>(R.id.statusText).text.toString() == "Saved" }
        val me = host.component.apiClient.execute("Me", "query Me { me { id } }").getJSONObject("me")
        assertEquals("37", me.getJSONObject("customFields").getString("age"))
        assertEquals("Numbers", me.getJSONObject("customFields").getString("motto"))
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
        val activity = host.openSection(TextFieldValue("motto", true, "Motto", null, null, 10))
        activity.row(0).requireViewById<EditText>(R.id.editText).setText("Analytical engines")
        host.awaitTrue("the changed text") { !(activity.held("motto") as TextFieldValue).text.isNullOrEmpty() }
        assertEquals("Analytical", (activity.held("motto") as TextFieldValue).text)
    }

    @Test
    fun aNumberThatIsNoNumberIsNoneAndTheButtonsStepFromThere() {
        val activity = host.openSection(NumberFieldValue("age", true, "Age", null, 36))
        val row = activity.row(0)
        row.requireViewById<EditText>(R.id.editText).setText("many")
        host.awaitTrue("no number") { (activity.held("age") as NumberFieldValue).value == null }
        row.requireViewById<View>(R.id.decrementButton).performClick()
        host.awaitTrue("the stepped number") { (activity.held("age") as NumberFieldValue).value == -1 }
    }

    @Test
    fun anInvalidAddressIsKeptBackAndAValidOneGetsItsScheme() {
        val activity = host.openSection(UrlFieldValue("site", true, "Website", null, "https://ada.example.com"))
        val editText = activity.row(0).requireViewById<EditText>(R.id.editText)
        editText.setText("not an address")
        repeat(3) { host.idle() }
        assertEquals("https://ada.example.com", (activity.held("site") as UrlFieldValue).value)
        editText.setText("engines.example.com")
        host.awaitTrue("the new address") { (activity.held("site") as UrlFieldValue).value == "https://engines.example.com" }
    }

    @Test
    fun theFirstSpinnerEntryIsTheTitleAndMeansNoChoice() {
        val options = listOf(SingleSelectFieldValue.Option("tea", "Tea"), SingleSelectFieldValue.Option("coffee", "Coffee"))
        val activity = host.openSection(SingleSelectFieldValue("drink", true, "Drink", options, 0))
        val spinner = activity.row(0).requireViewById<Spinner>(R.id.spinner)
        spinner.setSelection(2, false)
        host.awaitTrue("the second option") { (activity.held("drink") as SingleSelectFieldValue).selectedIndex == 1 }
        spinner.setSelection(0, false)
        host.awaitTrue("no option") { (activity.held("drink") as SingleSelectFieldValue).selectedIndex == -1 }
    }

    @Test
    fun noMoreOptionsThanTheLimitAreChosen() {
        val options = listOf("Chess", "Music", "Poetry").map { SelectableOption(it) }
        val activity = host.openSection(MultiSelectFieldItem("hobbies", true, "Hobbies", options, 2))
        val row = activity.row(0)
        row.requireViewById<Button>(R.id.selectButton).performClick()
        val list = activity.sectionPage().requireView().requireViewById<RecyclerView>(R.id.fieldList)
        val popup = requireNotNull((list.findViewHolderForAdapterPosition(0) as EditMultiSelectCustomFieldViewHolder).dropdownWindow)
        val choices = popup.contentView as RecyclerView
        choices.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        choices.layout(0, 0, 800, choices.measuredHeight)
        (0 until 3).forEach { choices.getChildAt(it).performClick() }
        popup.dismiss()
        host.awaitTrue("the chosen options") { (activity.held("hobbies") as MultiSelectFieldItem).options.any { it.selected } }
        assertEquals(listOf("Chess", "Music"), (activity.held("hobbies") as MultiSelectFieldItem).options.filter { it.selected }.map { it.value })
    }

    @Test
    fun tagsNeedTwoCharactersAreNotRepeatedAndStopAtTheirNumber() {
        val activity = host.openSection(MultipleTextFieldItem("skills", true, "Skills", null, emptyList(), 2, 0))
        val row = activity.row(0)
        val input = row.requireViewById<EditText>(R.id.editText)
        listOf("a", "Go", "Go", "Chess").forEach {
            input.setText(it)
            input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        }
        host.awaitTrue("the tags") { (activity.held("skills") as MultipleTextFieldItem).tags.size == 2 }
        assertEquals(listOf("Go", "Chess"), (activity.held("skills") as MultipleTextFieldItem).tags)
        assertFalse(input.isEnabled)
    }
}
