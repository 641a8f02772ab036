/*
 * Robolectric tests drive the profile editor and check what reaches the backend through the host
 * component's apiClient. Each test starts EditProfileActivity in one of two ways. open builds the
 * intent directly. openFromProfile clicks an edit control on the user's own PeopleCarouselActivity
 * page and then starts the activity that click launched. The tests then type into a page
 * fragment's fields and poll with host.awaitTrue until the save shows. A save shows either as the
 * status text or in a fresh Me query (backendUser), after which the tests compare the stored
 * values.
 */
package com.dravono.apps.feature.people.edit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.core.ui.compose.components.SwapEditTextComposeView
import com.dravono.apps.core.ui.widget.PhoneNumberInputView
import com.dravono.apps.feature.people.PeopleCarouselActivity
import com.dravono.apps.feature.people.edit.fragment.EditCustomFieldsFragment
import com.valsafen.android.internal.customfieldedit.EditMultiSelectCustomFieldViewHolder
import com.yalantis.ucrop.UCropActivity
import java.io.File
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView
import com.dravono.apps.feature.items.CatalogHost
import com.dravono.apps.feature.people.R
import com.dravono.apps.feature.people.edit.fragment.EditContactDetailsFragment
import com.dravono.apps.feature.people.edit.fragment.EditGeneralInfoFragment
import com.dravono.apps.feature.people.edit.fragment.EditSocialMediaFragment
import androidx.viewpager2.widget.ViewPager2
import com.valsafen.android.internal.editprofile.EditableProfile
import com.dravono.apps.android.typeInto
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The edit profile screen, opened by its intent as the person screen opens it, as the seed user. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    /**
     * JUnit creates a new test instance for each test method, so every test gets its own host, and
     * tearDown closes it afterwards.
     */
    private val host = CatalogHost()

    @After
    fun tearDown() = host.close()

    /**
     * The last argument asks for the first page, so the general info page is shown, as the title
     * check in the general info test expects. Layout and idle run before returning so the
     * fragments' views exist for the page helpers.
     */
    private fun open(): EditProfileActivity {
        val ada = EditableProfile(firstName = "Ada", lastName = "Lovelace", email = "ada@example.com")
        val intent = EditProfileActivity.createIntent(host.component.application, ada, EditProfileActivity.PAGE_FIRST)
        return host.start(EditProfileActivity::class.java, intent).also {
            host.layout(it)
            host.idle()
        }
    }

    /**
     * single() throws if no EditGeneralInfoFragment is attached, or if more than one is.
     * requireView() throws if its view is not created yet.
     */
    private fun EditProfileActivity.generalInfoPage() =
        supportFragmentManager.fragments.filterIsInstance<EditGeneralInfoFragment>().single().requireView()

    private fun EditProfileActivity.contactPage() =
        supportFragmentManager.fragments.filterIsInstance<EditContactDetailsFragment>().single().requireView()

    private fun EditProfileActivity.socialMediaPage() =
        supportFragmentManager.fragments.filterIsInstance<EditSocialMediaFragment>().single().requireView()

    /**
     * This returns an empty string while the status view is hidden, so a wait for "Saved" only
     * succeeds once the text is actually shown.
     */
    private fun EditProfileActivity.status() = requireViewById<TextView>(R.id.statusText).run { if (isShown) text.toString() else "" }

    /**
     * This runs the Me query again on every call instead of keeping a result, so calling it inside
     * awaitTrue polls the backend until a save lands.
     */
    private fun backendUser() = host.component.apiClient.execute("Me", "query Me { me { id } }").getJSONObject("me")

    /**
     * idle after typing lets the work posted by the text change run before the test goes on.
     */
    private fun type(field: View, text: String) {
        typeInto(field, text)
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
        // The current backend URL is kept so it can be restored once the failed save has been
        // seen.
        val backendUrl = System.getProperty("dravono.apiUrl")
        // The property is pointed at a location that cannot answer, so the save triggered by the
        // next edit fails and the error snackbar appears.
        System.setProperty("dravono.apiUrl", "http://127.0.0.1:9")
        type(activity.contactPage().requireViewById(R.id.companyInput), "Analytical Engines")
        host.awaitTrue("the error") { snackbarText(activity) == "Your profile could not be saved" }
        System.setProperty("dravono.apiUrl", backendUrl)
        // The failed attempt stored nothing, so the company key is absent rather than empty.
        assertFalse(backendUser().has("company"))
        // The snackbar's action button is the retry. It runs after the URL is restored, so this
        // time the save reaches the backend.
        activity.requireViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        host.awaitTrue("the saved profile") { activity.status() == "Saved" }
        assertEquals("Analytical Engines", backendUser().getString("company"))
    }

    @Test
    fun theNextPageButtonLeadsToTheSocialMediaPageWhoseLinksAreSaved() {
        val activity = open()
        // Item 2 is the contact page, which is why the next line finds its navNext button through
        // contactPage().
        activity.requireViewById<ViewPager2>(R.id.viewPager).currentItem = 2
        host.idle()
        activity.contactPage().requireViewById<View>(R.id.navNext).performClick()
        host.idle()
        assertEquals(3, activity.requireViewById<ViewPager2>(R.id.viewPager).currentItem)
        assertEquals("Social media", activity.title)

        type(activity.socialMediaPage().requireViewById(R.id.twitter), "twitter.com/ada")
        host.awaitTrue("the saved profile") { activity.status() == "Saved" }
        val networks = backendUser().getJSONArray("socialNetworks")
        // single throws unless exactly one network has the type TWITTER.
        val twitter = (0 until networks.length()).map { networks.getJSONObject(it) }.single { it.getString("type") == "TWITTER" }
        // The typed "twitter.com/ada" is stored as the bare handle "ada".
        assertEquals("ada", twitter.getString("profile"))
    }

    @Test
    fun theGeneralInfoPageSavesTheNameAndJobTitleOnlyWhileBothNamesAreGiven() {
        val activity = open()
        assertEquals("General info", activity.title)
        type(activity.generalInfoPage().requireViewById(R.id.jobTitleInput), "Analyst")
        host.awaitTrue("the saved profile") { activity.status() == "Saved" }
        assertEquals("Analyst", backendUser().getString("jobTitle"))
        // Ada has no photo: her initial stays in its place.
        assertEquals(View.VISIBLE, activity.generalInfoPage().requireViewById<View>(R.id.initialLetter).visibility)

        // The first name is required: while it is empty, nothing is saved
        type(activity.generalInfoPage().requireViewById(R.id.firstNameInput), "")
        // With the first name empty, this job title change must not be saved.
        type(activity.generalInfoPage().requireViewById(R.id.jobTitleInput), "Poet")
        // Repeated idling gives any pending save time to run, so the unchanged job title below is
        // meaningful rather than just early.
        repeat(10) { host.idle() }
        assertEquals("Analyst", backendUser().getString("jobTitle"))
        // Giving a first name again lets the save go out, and it carries the job title "Poet" that
        // was typed while saving was blocked.
        type(activity.generalInfoPage().requireViewById(R.id.firstNameInput), "Augusta")
        host.awaitTrue("the saved name") { backendUser().getString("firstName") == "Augusta" }
        assertEquals("Poet", backendUser().getString("jobTitle"))
    }

    /**
     * This returns null while no snackbar is attached to the activity.
     */
    private fun snackbarText(activity: EditProfileActivity): String? =
        activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /** Ada's own profile page, as the app opens a person of an event. */
    private fun ownProfile(): PeopleCarouselActivity =
        host.start(PeopleCarouselActivity::class.java, host.component.navigator.navigateToUser(host.component.application, "event-1", "user-1", null))

    /** The edit profile screen as her own page's [edit] (a view of it, once loaded) opens it, on her saved profile. */
    private fun openFromProfile(edit: (PeopleCarouselActivity) -> View? = { it.findViewById<View>(R.id.editButton)?.takeIf(View::isShown) }): EditProfileActivity {
        // The app's own navigation intent opens the carousel on the seed user, so the edit screen
        // loads her saved profile rather than a hand-built one.
        val profile = ownProfile()
        // The lambda returns null until the control is found and shown, so this waits for the page
        // to load.
        host.awaitTrue("her page") { edit(profile) != null }
        edit(profile)!!.performClick()
        // The click only records an intent on the shadow. The test starts that intent itself, then
        // lays out and idles like open().
        return host.start(EditProfileActivity::class.java, shadowOf(profile).nextStartedActivity).also { host.layout(it); host.idle() }
    }

    /** The row of the shown custom fields page's [position]th field. */
    private fun EditProfileActivity.fieldRow(position: Int): View {
        host.layout(this)
        val pages = supportFragmentManager.fragments.filterIsInstance<EditCustomFieldsFragment>().map { it.requireView().requireViewById<RecyclerView>(R.id.fieldList) }
        // Only a list with more than one item counts, which skips empty or single-field pages.
        // single throws if two pages qualify.
        val list = pages.single { (it.adapter?.itemCount ?: 0) > 1 }
        return requireNotNull(list.findViewHolderForAdapterPosition(position)) { "no row $position of ${list.adapter?.itemCount}, ${list.childCount} shown" }.itemView
    }

    /**
     * This is the customFields object of a fresh Me query.
     */
    private fun storedFields() = backendUser().getJSONObject("customFields")

    /** Her page's Interests card, whose title opens the edit of its fields. */
    private fun interests(profile: PeopleCarouselActivity): View? {
        host.layout(profile)
        // findViewsWithText matches the text "Interests" on any view in the window, and the first
        // one shown is taken. It returns null until the card is laid out.
        return ArrayList<View>().also { profile.window.decorView.findViewsWithText(it, "Interests", View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown }
    }

    @Test
    fun everyKindOfCustomFieldIsEditedSavedAndShownOnTheProfile() {
        val editor = openFromProfile(::interests)
        // The rows come in this order, so positions 0 to 5 below are motto, age, blog, drink,
        // hobbies and skills.
        assertEquals(listOf("Motto", "Age", "Blog", "Drink", "Hobbies", "Skills"), (0 until 6).map { editor.fieldRow(it).requireViewById<TextView>(R.id.inputLabel).text.toString() })

        editor.fieldRow(0).requireViewById<EditText>(R.id.editText).setText("Numbers")
        editor.fieldRow(1).requireViewById<EditText>(R.id.editText).setText("36")
        editor.fieldRow(2).requireViewById<EditText>(R.id.editText).setText("ada.example.com")
        // The second entry is chosen without animation. It is stored as "tea" and shown on the
        // profile as "Tea".
        editor.fieldRow(3).requireViewById<Spinner>(R.id.spinner).setSelection(1, false)
        editor.fieldRow(4).requireViewById<Button>(R.id.selectButton).performClick()
        // The row's parent is the field list, and its holder at position 4 owns the multi-select
        // popup, which exists only after the select button was clicked.
        val choices = requireNotNull(((editor.fieldRow(4).parent as RecyclerView).findViewHolderForAdapterPosition(4) as EditMultiSelectCustomFieldViewHolder).dropdownWindow)
        (choices.contentView as RecyclerView).apply {
            // The popup's list is never laid out by a real window here. Measuring it at 800 wide
            // and up to 2000 tall creates the child rows that the next lines click.
            measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
            layout(0, 0, 800, measuredHeight)
            (0 until 2).forEach { getChildAt(it).performClick() }
        }
        // Closing the popup lets the multi-select row hand on its choices.
        choices.dismiss()
        // The send action adds the text as a tag, so skills is stored as ["Go"].
        editor.fieldRow(5).requireViewById<EditText>(R.id.editText).apply { setText("Go") }.onEditorAction(EditorInfo.IME_ACTION_SEND)

        // A row sends its value when it is laid out on the page again after its wait (EditTexts.onTextChangedDebounced)
        val saved = listOf("Numbers", "36", "https://ada.example.com", "tea", "[\"Chess\",\"Music\"]", "[\"Go\"]")
        host.awaitTrue("the saved fields") { host.layout(editor); storedFields().let { stored -> listOf("motto", "age", "blog", "drink", "hobbies", "skills").map(stored::optString) } == saved }
        // A newly opened profile page must load the saved values from the backend.
        val profile = ownProfile()
        // Each card row is read as its texts joined by " | ". Labels and values follow the
        // editor's order.
        host.awaitTrue("the new values") {
            "Interests | Motto: Numbers | Age: 36 | Blog: https://ada.example.com | Drink: Tea | Hobbies: Chess, Music | Skills: Go" in
                host.visibleRows(profile, profile.findViewById<RecyclerView>(R.id.recyclerView) ?: return@awaitTrue false)
        }
    }

    @Test
    fun aTagItsRowRefusesIsNotSavedAndTheTagsStopAtTheirLimit() {
        // Row 5 is the tags field (skills).
        val editor = openFromProfile(::interests)
        val input = editor.fieldRow(5).requireViewById<EditText>(R.id.editText)
        // Each text is sent as a tag in turn. "a" is refused, while "Go" and "Chess" are kept.
        listOf("a", "Go", "Chess").forEach {
            input.setText(it)
            input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        }
        // This waits for exactly the two accepted tags.
        host.awaitTrue("the saved tags") { storedFields().optString("skills") == "[\"Go\",\"Chess\"]" }
        // With two tags in place the input is disabled, so at this field's limit no more tags can
        // be entered.
        assertFalse(input.isEnabled)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked picture is decoded into real pixels
    fun aPickedPhotoIsSavedOfferedForRemovalWhenEditProfileIsOpenedAgainAndRemoved() {
        // This writes a 40 by 40 PNG into the cache directory to stand for the picked photo.
        val picture = File(host.component.application.cacheDir, "ada.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Clicking the profile image opens an AlertDialog of photo options. Its list is returned
        // so a position can be clicked.
        fun options(editor: EditProfileActivity): android.widget.ListView {
            editor.generalInfoPage().requireViewById<View>(R.id.profileImage).performClick()
            return (ShadowDialog.getLatestDialog() as AlertDialog).listView
        }
        val editor = openFromProfile()
        // The first option starts a picker activity for a result.
        options(editor).let { it.performItemClick(it, 0, it.adapter.getItemId(0)) }
        val picker = shadowOf(editor).nextStartedActivityForResult
        // The picked file's URI is returned to the editor as a successful result.
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // Handling the pick makes the editor start a crop activity for a result.
        val crop = shadowOf(editor).nextStartedActivityForResult
        // The real UCropActivity runs on that intent. It finishes itself once the crop is written.
        val cropper = host.start(UCropActivity::class.java, crop.intent)
        host.awaitTrue("the cropped photo") { cropper.isFinishing }
        // The cropper's result code and intent are forwarded to the editor, which then uploads the
        // photo.
        shadowOf(editor).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        host.awaitTrue("the saved photo") { !backendUser().isNull("photoUrl") }
        // Its stored address answers the cropped picture.
        val cropped = File(com.yalantis.ucrop.UCrop.getOutput(shadowOf(cropper).resultIntent)!!.path!!).readBytes()
        // The bytes served at the stored photoUrl must equal the cropped file's bytes.
        org.junit.Assert.assertArrayEquals(cropped, java.net.URL(backendUser().getString("photoUrl")).readBytes())

        val list = options(openFromProfile())
        // With a saved photo the dialog offers three options, and the one at position 2 removes
        // the photo.
        assertEquals(3, list.adapter.count)
        list.performItemClick(list, 2, list.adapter.getItemId(2))
        host.awaitTrue("the removed photo") { backendUser().isNull("photoUrl") }
    }

    @Test
    fun aSavedSocialLinkAndWorkPhoneShowAgainWhenEditProfileIsOpenedAgain() {
        // fromEnd counts pages back from the last one. With an itemCount of 4, page(2) shows item
        // 2, the contact page, and page(1) shows item 3, social media.
        fun EditProfileActivity.page(fromEnd: Int) = requireViewById<ViewPager2>(R.id.viewPager).run { currentItem = adapter!!.itemCount - fromEnd }.also { host.idle() }
        fun EditProfileActivity.workPhone() = contactPage().requireViewById<PhoneNumberInputView>(R.id.workPhoneInput)
        // This is true only if the named array exists and some entry matches. A missing array
        // gives false.
        fun saved(list: String, match: (org.json.JSONObject) -> Boolean) =
            backendUser().optJSONArray(list)?.let { items -> (0 until items.length()).any { match(items.getJSONObject(it)) } } == true
        val editor = openFromProfile()
        editor.page(2)
        editor.workPhone().setFullNumber("+12015550123")
        // The work phone is stored as a LANDLINE entry with a non-null number.
        host.awaitTrue("the saved work phone") { saved("phones") { it.optString("phoneType") == "LANDLINE" && !it.isNull("number") } }
        editor.page(1)
        type(editor.socialMediaPage().requireViewById(R.id.twitter), "twitter.com/ada")
        host.awaitTrue("the saved link") { saved("socialNetworks") { it.optString("type") == "TWITTER" && it.optString("profile") == "ada" } }
        // The number the view reports is kept for comparison after reopening, instead of the typed
        // string.
        val workPhone = editor.workPhone().fullNumberWithPlus

        val reopened = openFromProfile()
        reopened.page(2)
        assertEquals(workPhone, reopened.workPhone().fullNumberWithPlus)
        reopened.page(1)
        // The twitter input shows the stored handle without its prefix.
        assertEquals("ada", reopened.socialMediaPage().requireViewById<SwapEditTextComposeView>(R.id.twitter).getTextWithoutPrefix())
    }
}
