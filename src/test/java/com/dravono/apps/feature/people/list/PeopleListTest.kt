/*
 * Robolectric tests open an event's people list through PeopleListActivity's intent and read its
 * rows through host.rows. Each row reads as a person's texts joined by " | ". The people list is
 * reached through two nested fragment managers. The activity holds a single fragment, whose single
 * child holds the "content" list and the "filters" fragment. The list's own children include the
 * "sort" sheet. Tests act on the list through its RecyclerView, its menu items, the filter
 * communicator held in the activity's RetainedScope, and the activities its rows start.
 */
package com.dravono.apps.feature.people.list

import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.core.ui.base.filter.FilterCommunicator
import com.dravono.apps.core.ui.base.filter.FilterFragment
import com.dravono.apps.feature.items.CatalogHost
import com.dravono.apps.feature.people.PeopleCarouselActivity
import com.dravono.apps.feature.people.connection.ConnectionRequestActivity
import com.dravono.apps.feature.people.list.list.OnlinePeopleListFragment
import com.dravono.apps.feature.people.list.list.PeopleListFragment
import com.dravono.apps.feature.people.list.sort.SortTypeFragment
import com.valsafen.android.internal.component.RetainedScope
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The people list of an event, opened by its intent as the app opens it, as the seed user. */
@RunWith(RobolectricTestRunner::class)
class PeopleListTest {
    /**
     * JUnit creates a new test instance for each test, so each test gets its own host, which
     * tearDown closes.
     */
    private val host = CatalogHost()

    @After
    fun tearDown() = host.close()

    /**
     * The event defaults to "event-1". Some tests pass "event-3", where the list differs.
     */
    private fun open(eventId: String = "event-1"): PeopleListActivity = host.start(
        PeopleListActivity::class.java,
        PeopleListActivity.createIntent(host.component.application, "view-people", ContentContext.Event(eventId), "People", Color.BLUE),
    )

    /**
     * Both single() calls throw unless exactly one fragment is attached at each level.
     */
    private fun PeopleListActivity.people() = supportFragmentManager.fragments.single().childFragmentManager.fragments.single()

    /**
     * The cast throws if the "content" fragment is missing or is not a PeopleListFragment.
     */
    private fun PeopleListActivity.list() = people().childFragmentManager.findFragmentByTag("content") as PeopleListFragment

    private fun PeopleListActivity.rows() = host.rows(this, list().requireView().requireViewById(R.id.recyclerView))

    @Test
    fun listShowsTheEventsPeopleByFirstName() {
        val activity = open()
        host.awaitTrue("the people") { activity.rows().size == 3 }
        // The rows are sorted by first name: A, A, G. People without a job title show their name
        // alone.
        assertEquals(listOf("Ada Lovelace", "Alan Turing | Researcher, Bletchley Park", "Grace Hopper | Rear Admiral, US Navy"), activity.rows())
    }

    @Test
    fun aTappedPersonOpensTheirPage() {
        val activity = open()
        host.awaitTrue("the people") { activity.rows().size == 3 }
        // Child 1 is the second row, the person the wait below expects on the opened page.
        activity.list().requireView().requireViewById<RecyclerView>(R.id.recyclerView).getChildAt(1).performClick()
        host.idle()
        // The row click only records an intent on the shadow, so the test starts the carousel from
        // it.
        val person = host.start(PeopleCarouselActivity::class.java, shadowOf(activity).nextStartedActivity)
        host.awaitTrue("Alan's page") {
            host.visibleRows(person, person.findViewById(R.id.recyclerView)!!).firstOrNull()?.startsWith("Alan Turing | Researcher, Bletchley Park") == true
        }
    }

    @Test
    fun searchAndARoleFilterNarrowTheList() {
        // The filter groups arrive on a worker thread; an unhandled error there ends the app on a device.
        val errors = mutableListOf<Throwable>()
        // Errors from RxJava streams are collected here instead of going to the default handler.
        RxJavaPlugins.setErrorHandler { errors += it }
        val activity = open()
        host.awaitTrue("the people") { activity.rows().size == 3 }
        val filters = RetainedScope.of(activity).filterCommunicator
        // This waits until the filter groups have been delivered at least once.
        host.awaitTrue("the offered filters") { filters.eventFilters.hasValue() }
        // The global handler is reset before asserting so it does not outlive this test.
        RxJavaPlugins.setErrorHandler(null)
        assertEquals(emptyList<Throwable>(), errors)
        // "ce" matches "Lovelace" and "Grace" but not "Alan Turing", which leaves two rows.
        filters.search.accept(FilterCommunicator.Search("ce", true))
        host.awaitTrue("the search") { activity.rows() == listOf("Ada Lovelace", "Grace Hopper | Rear Admiral, US Navy") }
        // The Speakers role narrows the search result further, to one person.
        filterOption(activity, "Speakers").performClick()
        host.awaitTrue("the speakers") { activity.rows() == listOf("Grace Hopper | Rear Admiral, US Navy") }
    }

    @Test
    fun theSortSheetReordersTheListByLastNameOrNewest() {
        val activity = open()
        host.awaitTrue("the people") { activity.rows().size == 3 }
        chooseSort(activity, "Last name")
        // By last name the order is Hopper, Lovelace, Turing.
        host.awaitTrue("by last name") {
            activity.rows() == listOf("Grace Hopper | Rear Admiral, US Navy", "Ada Lovelace", "Alan Turing | Researcher, Bletchley Park")
        }
        chooseSort(activity, "Newest")
        host.awaitTrue("newest first") {
            activity.rows() == listOf("Alan Turing | Researcher, Bletchley Park", "Grace Hopper | Rear Admiral, US Navy", "Ada Lovelace")
        }
        // A sheet left open while the screen turns is back and still sorts.
        shadowOf(activity).clickMenuItem(R.id.peopleListSort)
        host.idle()
        val turned = host.recreate(activity)
        // openSheet is false because the recreated activity has brought the sheet back, and
        // chooseSort finds it by its "sort" tag.
        chooseSort(turned, "Last name", openSheet = false)
        host.awaitTrue("by last name again") { turned.rows().first() == "Grace Hopper | Rear Admiral, US Navy" }
    }

    // Opens the sort sheet from the list's menu and taps the row named [label].
    private fun chooseSort(activity: PeopleListActivity, label: String, openSheet: Boolean = true) {
        if (openSheet) shadowOf(activity).clickMenuItem(R.id.peopleListSort)
        host.idle()
        // The sheet is a child of the list fragment, tagged "sort". The cast throws if it is not
        // shown.
        val sheet = activity.list().childFragmentManager.findFragmentByTag("sort") as SortTypeFragment
        // The dialog's window is not laid out by a real screen here. Measuring and laying out its
        // decor view at 1080 by 2000 creates the sort rows.
        sheet.requireDialog().window!!.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, 2000)
        }
        val rows = sheet.requireView().requireViewById<RecyclerView>(R.id.sortTypes)
        (0 until rows.childCount).map { rows.getChildAt(it) }.single { it.requireViewById<TextView>(R.id.sortName).text == label }.performClick()
        host.idle()
    }

    @Test
    fun acceptingARequestFromTheListConnectsThePerson() {
        val activity = open("event-3")
        // In event-3 the second person's row carries a Connect action.
        host.awaitTrue("the people") { activity.rows() == listOf("Ada Lovelace", "Grace Hopper | Rear Admiral, US Navy | Connect") }
        // Laying out ensures the rows exist as children before one is clicked.
        host.layout(activity)
        val list = activity.list().requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        // This clicks the connect control on the second row.
        list.getChildAt(1).requireViewById<View>(R.id.personConnect).performClick()
        host.idle()
        val request = shadowOf(activity).nextStartedActivity
        assertEquals(ConnectionRequestActivity::class.java.name, request.component!!.className)
        val requestScreen = host.start(ConnectionRequestActivity::class.java, request)
        // The request screen's view sits in the single child of its single fragment, the same
        // nesting as the people list.
        val screen = requestScreen.supportFragmentManager.fragments.single().childFragmentManager.fragments.single().requireView()
        // The accept button only becomes visible once the received request has loaded.
        host.awaitTrue("the received request") { screen.requireViewById<View>(R.id.connectionAccept).visibility == View.VISIBLE }
        screen.requireViewById<View>(R.id.connectionAccept).performClick()
        // The open list hears of the answered request: Grace is now seen in full, with nothing to ask.
        host.awaitTrue("the connected person") { activity.rows() == listOf("Ada Lovelace", "Grace Hopper | Rear Admiral, US Navy") }
    }

    @Test
    fun hidingMeTakesMeOutOfTheList() {
        val activity = open()
        host.awaitTrue("the people") { activity.rows().size == 3 }
        // This menu item hides the current user from the list. A toast confirms the change.
        shadowOf(activity).clickMenuItem(R.id.peopleListVisible)
        host.awaitTrue("the confirmation") { ShadowToast.getTextOfLatestToast() == "You are hidden from this list" }
        // A newly opened list loads from the backend, so it shows whether the hiding was stored.
        val reopened = open()
        host.awaitTrue("the list without me") {
            reopened.rows() == listOf("Alan Turing | Researcher, Bletchley Park", "Grace Hopper | Rear Admiral, US Navy")
        }
    }

    // Nothing in the app opens the online list yet: it is shown over the people list's activity.
    @Test
    fun theOnlineListShowsOnlyThePeopleOnlineNow() {
        val activity = open()
        // The fragment is built for event-1 with its own view name.
        val online = OnlinePeopleListFragment.newInstance(ContentContext.Event("event-1"), "view-online")
        // commitNow attaches the fragment at once, so its view exists when the wait starts reading
        // rows.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, online, "online").commitNow()
        host.awaitTrue("the online people") {
            // Only two of the event's three people are online, so the first row from the full list
            // is left out.
            host.rows(activity, online.requireView().requireViewById(R.id.recyclerView)) ==
                listOf("Alan Turing | Researcher, Bletchley Park", "Grace Hopper | Rear Admiral, US Navy")
        }
    }

    private fun filterOption(activity: PeopleListActivity, label: String): CheckBox {
        // Laying out first makes the filter rows exist as children of the RecyclerView.
        host.layout(activity)
        val filters = activity.people().childFragmentManager.findFragmentByTag("filters") as FilterFragment
        val list = filters.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        // Only CheckBox rows count. first throws NoSuchElementException if none has the label.
        return (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<CheckBox>().first { it.text == label }
    }

    @Test
    fun aProfileSavedWithoutJobTitleAndCompanyShowsNoNullInTheListOrOnThePage() {
        // Ada saves her profile from a section page of the editor, her job title and company left empty.
        val fields = listOf<com.valsafen.android.internal.fields.FieldValue>(com.valsafen.android.internal.customfield.NumberFieldValue("age", true, "Age", null, 36))
        // The profile has no job title or company. Its layout has a single section, "interests",
        // which lists "age".
        val ada = com.valsafen.android.internal.editprofile.EditableProfile(
            firstName = "Ada", lastName = "Lovelace",
            customFields = com.valsafen.android.internal.editprofile.EditableFields(com.valsafen.android.internal.editprofile.EditableFields.Profile("user-1"), hashMapOf("interests" to fields)),
            layout = com.valsafen.android.internal.editprofile.ProfileLayout(listOf(com.valsafen.android.internal.editprofile.ProfileLayout.Section("interests", "Interests", listOf("age"))), groups = mapOf("interests" to fields)),
        )
        // The section intent opens the editor on the "interests" section alone.
        val editor = host.start(com.dravono.apps.feature.people.edit.EditProfileActivity::class.java,
            com.dravono.apps.feature.people.edit.EditProfileActivity.createSectionIntent(host.component.application, ada, "interests"))
        host.layout(editor)
        host.idle()
        val page = editor.supportFragmentManager.fragments.filterIsInstance<com.dravono.apps.feature.people.edit.fragment.EditCustomFieldsFragment>().single()
        // Pressing the first row's increment button changes the age and triggers a save of the
        // whole profile, job title and company still unset.
        page.requireView().requireViewById<RecyclerView>(R.id.fieldList).findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.incrementButton).performClick()
        // Unlike status() in the editor test, this reads the text whether or not it is shown.
        host.awaitTrue("the saved profile") { editor.requireViewById<TextView>(R.id.statusText).text.toString() == "Saved" }

        val activity = open()
        host.awaitTrue("the people") { activity.rows().size == 3 }
        // The first row is the name alone, with no job title or company part after it.
        assertEquals("Ada Lovelace", activity.rows().first())
        val person = host.start(PeopleCarouselActivity::class.java, host.component.navigator.navigateToUser(host.component.application, "event-1", "user-1", null))
        val cards = { host.visibleRows(person, person.findViewById(R.id.recyclerView)!!) }
        host.awaitTrue("Ada's page") { cards().firstOrNull()?.startsWith("Ada Lovelace") == true }
        // No card on her page may contain the text "null".
        assertEquals(emptyList<String>(), cards().filter { it.contains("null") })
    }
}
