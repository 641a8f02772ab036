/*
 * Drives the product catalog of event "event-1" under Robolectric through CatalogHost: open()
 * starts ProductsActivity for view "view-products", the helpers reach the fragment tagged
 * "content" and its RecyclerView, and rows() flattens each bound row into its texts. The first row
 * of the list holds the categories and the second a "Products" header, so a full catalog of three
 * products reads as five rows. The tests cover that layout and opening a category as a new
 * activity and going back. They also cover the my-visit menu action, search and filters pushed
 * together through the retained FilterCommunicator, and the empty screen. Last come bookmarks
 * stored on the backend or kept after a failed request.
 */
package com.dravono.apps.feature.items

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.core.ui.base.filter.FilterCommunicator
import com.dravono.apps.feature.items.list.ProductsActivity
import com.dravono.apps.feature.items.list.ProductsListFragment
import com.dravono.apps.feature.myvisits.MyVisitsActivity
import com.valsafen.android.internal.component.RetainedScope
import com.valsafen.android.internal.filtermodel.DisplayType
import com.valsafen.android.internal.filtermodel.FilterOption
import com.valsafen.android.internal.filtermodel.FlatFilter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The product catalog of an event, opened as the event's shortcuts open it. */
@RunWith(RobolectricTestRunner::class)
class ProductCatalogTest {
    /**
     * A new host for each test: a fresh backend from the seed file, with the seed user signed in.
     */
    private val host = CatalogHost()

    @After
    fun tearDown() = host.close()

    private fun open(): ProductsActivity = host.start(
        ProductsActivity::class.java,
        ProductsActivity.createIntent(
            host.component.application, "view-products", null, ContentContext.Event("event-1"), "Products", Color.BLUE,
        ),
    )

    /**
     * Each single() throws if the fragment tree holds more or fewer fragments than this walk
     * expects.
     */
    private fun ProductsActivity.list(): ProductsListFragment =
        supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
            .childFragmentManager.findFragmentByTag("content") as ProductsListFragment

    private fun ProductsActivity.recycler(): RecyclerView = list().requireView().requireViewById(R.id.recyclerView)

    private fun ProductsActivity.rows() = host.rows(this, recycler())

    /**
     * findViewById with ?. returns null for the category and header rows, which have no
     * productTitle, so they never match; single() throws unless exactly one bound row has the
     * title.
     */
    private fun ProductsActivity.product(title: String): View {
        host.layout(this)
        val list = recycler()
        return (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.productTitle)?.text == title }
    }

    /**
     * The tests push search and filters straight into this retained communicator, in place of
     * typing or ticking in the UI.
     */
    private fun communicator(activity: ProductsActivity): FilterCommunicator = RetainedScope.of(activity).filterCommunicator

    /**
     * Asks for the whole product list of the view and event, then picks the item by id; single()
     * throws if the id is absent or repeated.
     */
    private fun bookmarked(productId: String): Boolean {
        val products = host.component.apiClient.execute(
            "Products", "query Products { x }",
            JSONObject().put("viewId", "view-products").put("eventId", "event-1"),
        ).getJSONObject("products").getJSONArray("items")
        return (0 until products.length()).map { products.getJSONObject(it) }.single { it.getString("id") == productId }
            .getBoolean("isBookmarked")
    }

    @Test
    fun catalogListsTheEventsProductsBelowCategoriesAndRecommendations() {
        val activity = open()
        // Waits for the last product in the expected order, not for a count of rows.
        host.awaitTrue("the products") { activity.rows().any { it.startsWith("Lidar Sensor") } }
        // Categories, then the header above the catalog; three products are less than a page, so no promotion.
        assertEquals(
            listOf("Robots | Sensors", "Products", "Robot Arm | Acme Robotics", "Robot Vacuum | Acme Robotics", "Lidar Sensor | Acme Robotics"),
            activity.rows(),
        )
    }

    @Test
    fun aTappedCategoryOpensTheCatalogOfItsProducts() {
        val activity = open()
        host.awaitTrue("the products") { activity.rows().any { it.startsWith("Lidar Sensor") } }
        // Child 0 is the categories row; every child is cast to TextView, so a child of another
        // kind would throw here.
        val categories = activity.recycler().getChildAt(0) as ViewGroup
        (0 until categories.childCount).map { categories.getChildAt(it) as TextView }.single { it.text == "Sensors" }.performClick()

        // Under Robolectric the click only records the intent, so the test starts it through host,
        // which tracks the new activity and closes it at the end.
        val sensors = host.start(ProductsActivity::class.java, shadowOf(activity).nextStartedActivity)
        host.awaitTrue("the sensors") { sensors.rows().any { it.startsWith("Lidar Sensor") } }
        assertEquals("Sensors", sensors.Y()!!.title)
        // Only the sensor product is listed, still below the categories and the header.
        assertEquals(listOf("Robots | Sensors", "Products", "Lidar Sensor | Acme Robotics"), sensors.rows())

        // Back closes the category's catalog; the whole catalog is below it.
        sensors.onBackPressedDispatcher.onBackPressed()
        // Idling lets the back press finish the activity.
        host.idle()
        assertTrue(sensors.isFinishing)
        // The first catalog still shows all five rows.
        assertEquals(5, activity.rows().size)
    }

    @Test
    fun myVisitOpensTheEventsMyVisitOnItsProductsTab() {
        // The catalog opens from the event's home, which has the event: the signed-in user attends it.
        runBlocking { host.component.eventsRepository.observeEvent("event-1").first() }
        val activity = open()
        // A lambda, so that each poll looks the menu item up again; findItem can return null,
        // which the ?. in the wait allows for.
        val item = { activity.Y()!!.menu.findItem(R.id.productsListMyVisit) }
        host.awaitTrue("the my visit action") { item()?.isVisible == true }
        // Runs the item's action as a tap on it would.
        activity.Y()!!.menu.performIdentifierAction(R.id.productsListMyVisit, 0)
        host.idle()
        // The intent that the action started, read from the activity's shadow.
        val visit = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(MyVisitsActivity::class.java.name, visit.component!!.className)
        assertEquals("event-1", visit.getStringExtra(MyVisitsActivity.EXTRA_EVENT_ID))
        // The visit opens on its products tab.
        assertEquals("PRODUCTS", visit.getStringExtra(MyVisitsActivity.EXTRA_TAB))
    }

    @Test
    fun searchAndFiltersNarrowTheListTogether() {
        val activity = open()
        host.awaitTrue("the products") { activity.rows().any { it.startsWith("Lidar Sensor") } }
        val communicator = communicator(activity)
        communicator.search.accept(FilterCommunicator.Search("robot", true))
        // The text is in two titles; a search hides the categories.
        host.awaitTrue("the search") { activity.rows() == listOf("Robot Arm | Acme Robotics", "Robot Vacuum | Acme Robotics") }
        val industry = FilterOption("manufacturing", "Manufacturing")
        // A tag filter with the single option "manufacturing" selected; of the two search results
        // only Robot Arm remains, so filter and search apply together.
        communicator.filters.accept(listOf(FlatFilter("industry", DisplayType.TAGS, "industry", "Industry", listOf(industry), setOf("manufacturing"))))
        host.awaitTrue("search and filter") { activity.rows() == listOf("Robot Arm | Acme Robotics") }
    }

    @Test
    fun aSearchWithoutMatchesShowsTheEmptyScreen() {
        val activity = open()
        // Waits only for some row to be bound before searching.
        host.awaitTrue("the products") { activity.rows().isNotEmpty() }
        communicator(activity).search.accept(FilterCommunicator.Search("submarine", true))
        host.awaitTrue("the empty screen") {
            activity.list().requireView().requireViewById<View>(R.id.errorView).visibility == View.VISIBLE
        }
        // Nothing is bound any longer, not even the categories or the header.
        assertTrue(activity.rows().isEmpty())
    }

    @Test
    fun bookmarkingAProductKeepsItInTheStore() {
        val activity = open()
        host.awaitTrue("the products") { activity.rows().any { it.startsWith("Robot Vacuum") } }
        // A lambda, so that each call finds the row again after the list rebinds instead of
        // holding a stale view.
        val vacuum = { activity.product("Robot Vacuum") }
        vacuum().requireViewById<CheckBox>(R.id.bookmarkButton).performClick()
        host.awaitTrue("the bookmark") { vacuum().requireViewById<CheckBox>(R.id.bookmarkButton).isChecked }
        // The backend now stores the bookmark for product-2, the product the test taps as Robot
        // Vacuum.
        assertTrue(bookmarked("product-2"))

        vacuum().requireViewById<CheckBox>(R.id.bookmarkButton).performClick()
        host.awaitTrue("the bookmark removed") { !vacuum().requireViewById<CheckBox>(R.id.bookmarkButton).isChecked }
        // The second click removed the stored bookmark again.
        assertEquals(false, bookmarked("product-2"))
    }

    @Test
    fun aFailedBookmarkLeavesTheProductAsItWas() {
        val activity = open()
        host.awaitTrue("the products") { activity.rows().any { it.startsWith("Lidar Sensor") } }
        // With the backend closed, the bookmark request cannot succeed.
        host.backend.close()
        // Lidar Sensor starts out bookmarked, so this click asks for the bookmark to be removed.
        activity.product("Lidar Sensor").requireViewById<CheckBox>(R.id.bookmarkButton).performClick()
        host.awaitTrue("the error") { ShadowToast.getTextOfLatestToast() != null }
        // The list is rebound from the state, which still has the product bookmarked.
        assertTrue(activity.product("Lidar Sensor").requireViewById<CheckBox>(R.id.bookmarkButton).isChecked)
        // The failure leaves all five rows in place.
        assertEquals(5, activity.rows().size)
    }
}
