/*
 * Drives the contacts screen under Robolectric against a running backend, through ContactsScreen,
 * which opens MainActivity on the contacts link and reads the texts of the compose list. Each test
 * starts from the seed set up in the @Before: logged in, event-1 selected, two contacts tagged and
 * one contact saved only in the Room store, so the list shows three names. Tests open the screen
 * and poll with awaitTrue until the list, a view's visibility or the store matches, then assert.
 * The @After closes the screen so that its loader leaves no frame pending for the next test.
 */
package com.dravono.apps.android.ui.contacts

import android.net.ConnectivityManager
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.android.R
import com.dravono.apps.android.RunningBackend
import com.dravono.apps.android.clickNode
import com.dravono.apps.android.composeTexts
import com.dravono.apps.android.nodeShowing
import com.dravono.apps.core.data.db.room.model.OfflineScanEntity
import com.valsafen.android.internal.contactlist.ContactHeader
import com.valsafen.android.internal.contactlist.ContactItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The contacts jobs, from the contacts screen opened in MainActivity as the app opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class ContactsJobTest {
    @get:Rule
    val running = RunningBackend()
    /**
     * A getter, so each use reads the rule's current backend rather than one captured when the
     * class is built.
     */
    private val backend get() = running.backend
    private lateinit var screen: ContactsScreen

    @Before
    fun startBackend() {
        screen = ContactsScreen(backend)
        // Logging in comes first, because the selection and the store writes below are made for
        // the signed-in user.
        screen.logIn()
        // The seed user's connections at event-1 come from the backend; one contact is only on the device.
        screen.component.selectedCommunityOrEventManager.selectEvent("event-1")
        // The tags are stored as one comma-joined string per contact, so "vip" here and
        // "speaker,vip" below give the vip tag two contacts, which the tag test expects.
        screen.tag("user-3", "vip")
        screen.tag("user-2", "speaker,vip")
        // Fields are id, first name, last name, company and tags; null tags leave this contact
        // untagged until the tag test ticks it.
        screen.save(listOf("c-3", "Barbara", "Liskov", "MIT", null))
    }

    @After
    fun stopBackend() {
        screen.close()
    }

    /**
     * Keeps only the three names, dropping headers, tags and subtitles, so that their order can be
     * compared directly.
     */
    private fun shown() = screen.listTexts().filter { it in listOf("Alan Turing", "Barbara Liskov", "Grace Hopper") }

    /**
     * The headers and contact names the screen hands its list, in order: the lazy list of compose
     * 1.6 keeps rows it may reuse in the semantics tree, so a changed list is read at its source.
     */
    private fun ContactsFragment.bound() = ViewModelProvider(this)[ContactsViewModel::class.java].contactItems.value!!.items
        .mapNotNull { (it as? ContactHeader)?.title ?: (it as? ContactItem)?.person?.data?.name }

    /**
     * ViewModelProvider scoped to the fragment hands back the same view model the fragment uses,
     * so this reads its live loading flag.
     */
    private fun ContactsFragment.isLoading() = ViewModelProvider(this)[ContactsViewModel::class.java].state.isLoading

    private fun toolbar() = screen.main.requireViewById<Toolbar>(R.id.contactsToolbar)

    @Test
    fun contactsShowTheSavedContactsWithTheirTagsAndTheSearchNarrowsThem() {
        // Opening the screen returns the ContactsFragment, which the menu items below are handed
        // to.
        val fragment = screen.open()
        screen.awaitTrue("the contacts") { "Alan Turing" in screen.listTexts() }
        assertEquals(listOf("Alan Turing", "Barbara Liskov", "Grace Hopper"), shown())
        // With the default first-name order the section headers are the initials "A", "B" and "G";
        // the stored "speaker,vip" shows as "speaker, vip", and the subtitle joins role and
        // company with a middle dot.
        assertTrue(screen.listTexts().containsAll(listOf("speaker", "vip", "A", "B", "G", "speaker, vip", "Researcher · Bletchley Park")))

        val search = toolbar().menu.findItem(R.id.menu_contacts_search)
        // The search item goes to the fragment as a menu selection before its SearchView gets a
        // query; passing false to setQuery filters as typed without submitting.
        fragment.onOptionsItemSelected(search)
        (search.actionView as SearchView).setQuery("bletch", false)
        // "bletch" matches only one contact's company, so the bound list shrinks to that contact
        // and its section header "A".
        screen.awaitTrue("the search") { fragment.bound() == listOf("A", "Alan Turing") }

        (search.actionView as SearchView).setQuery("nobody", false)
        screen.awaitTrue("no result") { screen.main.requireViewById<View>(R.id.contactsNoResult).visibility == View.VISIBLE }
        // The no-result view and the empty placeholder are separate states: the store still has
        // contacts and only the search matched none, so the placeholder stays hidden.
        assertEquals(View.GONE, screen.main.requireViewById<View>(R.id.contactsEmptyPlaceholder).visibility)
    }

    @Test
    fun theChosenSortModeReordersTheListAndIsKept() {
        val fragment = screen.open()
        screen.awaitTrue("the contacts") { "Alan Turing" in screen.listTexts() }
        // The settings item opens SortModeFragment; idle lets that navigation finish before
        // current() looks for it.
        fragment.onOptionsItemSelected(toolbar().menu.findItem(R.id.menu_contacts_settings))
        screen.idle()
        val sort = screen.current<SortModeFragment>()
        val group = sort.requireView().requireViewById<RadioGroup>(R.id.sortModeGroup)
        (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.single { it.text == "Last name" }.performClick()
        screen.idle()

        // The choice is kept in the preferences under its key, which ContactsSortMode.fromKey
        // reads back.
        assertEquals("last_name", screen.component.preferencesManager.contactsSortMode)
        val contacts = screen.current<ContactsFragment>()
        screen.awaitTrue("the list by last name") {
            // By last name the headers become the initials of the surnames, H, L and T, each above
            // its one contact.
            contacts.bound() == listOf("H", "Grace Hopper", "L", "Barbara Liskov", "T", "Alan Turing")
        }
    }

    @Test
    fun aTagShowsItsContactsAndTickingAContactAddsOrRemovesTheTag() {
        screen.open()
        screen.awaitTrue("the contacts") { "Alan Turing" in screen.listTexts() }
        // Tapping a tag in the list opens that tag's screen, TagContactsFragment.
        screen.clickListText("vip")
        val tagFragment = screen.current<TagContactsFragment>()
        val view = tagFragment.requireView()
        // A lambda that finds the list again on each call, because its CheckBox children are
        // rebuilt whenever the filter or the ticks change.
        val rows = { (0 until view.requireViewById<LinearLayout>(R.id.tagContactsList).childCount).map { view.requireViewById<LinearLayout>(R.id.tagContactsList).getChildAt(it) as CheckBox } }
        screen.awaitTrue("the tag's contacts") { rows().size == 2 }
        assertEquals(listOf("Alan Turing", "Grace Hopper"), rows().map { it.text.toString() })

        // Turning off the tagged-only switch lists every contact, each as a CheckBox that is
        // ticked when the contact carries the tag.
        view.requireViewById<SwitchCompat>(R.id.tagContactsTaggedOnly).isChecked = false
        screen.awaitTrue("every contact") { rows().size == 3 }
        rows().single { it.text == "Barbara Liskov" }.performClick()
        // Ticking the untagged device-only contact writes "vip" as its tag string; the read goes
        // through db because Room refuses queries on the main thread.
        screen.awaitTrue("the tag added") { screen.db { screen.component.contactDao.getContactInfo("c-3")?.tags } == "vip" }
        rows().single { it.text == "Grace Hopper" }.performClick()
        // Unticking a contact whose only tag was "vip" leaves its stored tags null.
        screen.awaitTrue("the tag removed") { screen.db { screen.component.contactDao.getContactInfo("user-3")?.tags } == null }

        view.requireViewById<SwitchCompat>(R.id.tagContactsTaggedOnly).isChecked = true
        // Back to tagged-only: the tag now holds the contact just ticked and no longer the one
        // unticked, and every row shown is ticked.
        screen.awaitTrue("the tag's contacts again") { rows().map { it.text.toString() } == listOf("Alan Turing", "Barbara Liskov") }
        assertTrue(rows().all { it.isChecked })
    }

    @Test
    fun theButtonMenuOpensTheScanScreens() {
        screen.component.selectedCommunityOrEventManager.selectEvent(null)
        // The event is cleared first so that the community alone is selected, which is the case in
        // which the scan card is offered.
        screen.component.selectedCommunityOrEventManager.selectCommunity("community-1")
        screen.open()
        screen.awaitTrue("the contacts") { "Barbara Liskov" in screen.listTexts() }
        val fab = screen.main.requireViewById<View>(R.id.menuFabButton)
        val scanCard = screen.main.requireViewById<View>(R.id.scanCardLayoutIncluded)
        assertEquals(View.VISIBLE, screen.main.requireViewById<View>(R.id.expandableFabMenuButton).visibility)
        assertEquals(View.GONE, scanCard.visibility)
        fab.performClick()
        // Only the button opens the menu: the card scan shows while the QR entry stays hidden.
        assertEquals(View.VISIBLE, scanCard.visibility)
        assertEquals(View.GONE, screen.main.requireViewById<View>(R.id.createQrLayoutIncluded).visibility)

        scanCard.performClick()
        screen.idle()
        // Choosing the card scan closes the menu, and the started ScanActivity intent is read from
        // the application's shadow with its mode extra.
        assertEquals(View.GONE, scanCard.visibility)
        val started = shadowOf(screen.app).nextStartedActivity
        assertEquals("com.dravono.apps.feature.scan.base.ScanActivity", started.component?.className)
        assertEquals("CARD", started.getStringExtra("mode"))
    }

    @Test
    fun theQrScanOpensWithNoCommunityForCards() {
        // No community chosen and the lookup of one refused: only the QR scan is offered.
        screen.component.selectedCommunityOrEventManager.selectCommunity(null)
        // With no community selected and the community lookup refused once, the screen still lists
        // the device contact, but the card scan is not offered.
        backend.refuseOnce("MyCommunities")
        screen.open()
        screen.awaitTrue("the contacts") { "Barbara Liskov" in screen.listTexts() }
        screen.main.requireViewById<View>(R.id.menuFabButton).performClick()
        assertEquals(View.GONE, screen.main.requireViewById<View>(R.id.scanCardLayoutIncluded).visibility)
        screen.main.requireViewById<View>(R.id.createQrLayoutIncluded).performClick()
        screen.idle()
        assertEquals("QR_CODE", shadowOf(screen.app).nextStartedActivity.getStringExtra("mode"))
    }

    @Test
    fun anEmptyContactListShowsThePlaceholder() {
        screen.component.selectedCommunityOrEventManager.selectEvent(null)
        // With no event selected and the connections table emptied there is nothing to list, so
        // the placeholder shows and the no-result view does not.
        screen.db { screen.component.connectionDao.clear() }
        screen.open()
        screen.awaitTrue("the empty list") { screen.main.requireViewById<View>(R.id.contactsEmptyPlaceholder).visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.main.requireViewById<View>(R.id.contactsNoResult).visibility)
        assertEquals(emptyList<String>(), screen.listTexts())
    }

    @Test
    fun offlineTheSavedContactsStayListed() {
        // The backend contact is also saved on the device before the backend is closed, so it
        // still appears once the fetch fails.
        screen.save(listOf("user-2", "Alan", "Turing", "Bletchley Park", "speaker,vip"))
        backend.close()
        val fragment = screen.open()
        // Waiting also for the loading flag to drop makes the assertion see the list after the
        // failed fetch rather than during it.
        screen.awaitTrue("the failed fetch") { "Barbara Liskov" in screen.listTexts() && !fragment.isLoading() }
        // The contact that was only tagged has no saved connection, so it is not listed offline.
        assertEquals(listOf("Alan Turing", "Barbara Liskov"), shown())
    }

    @Test
    fun thePendingItemListsTheScansQueuedOfflineInEveryEvent() {
        val connectivity = screen.app.getSystemService(ConnectivityManager::class.java)!!
        // A capabilities object with nothing set makes the active network look offline, which is
        // when scans are queued.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        screen.db {
            // One queued scan per event, with timestamps 0 and 1, so the pending list must cover
            // events other than the selected event-1.
            listOf("event-1", "event-2").forEachIndexed { i, event -> screen.component.nonPurgeableDao.insertOfflineScan(OfflineScanEntity(0, "BADGE-$event", event, i.toLong(), null, null)) }
        }
        val fragment = screen.open()
        // Found again on each call, because the toolbar menu can be rebuilt while the screen
        // loads.
        val pending = { toolbar().menu.findItem(R.id.menu_contacts) }
        screen.awaitTrue("the pending item") { pending().isVisible }
        fragment.onOptionsItemSelected(pending())
        // The pending scans are not inside the contact list, so their texts are read from the
        // whole window.
        val shown = { screen.main.window.decorView }
        screen.awaitTrue("both events' scans") { composeTexts(shown()).containsAll(listOf("Pending scans", "BADGE-event-2", "BADGE-event-1")) }
        clickNode(nodeShowing(shown(), "BADGE-event-1")!!)
        // The started activity is read from MainActivity's shadow, since the tap starts it from
        // that activity.
        assertEquals("com.dravono.apps.feature.scan.offline.details.OfflineScansActivity", shadowOf(screen.main).nextStartedActivity.component?.className)
    }
}
