/*
 * Runs the product details screen under Robolectric. Each test starts the catalog through
 * CatalogHost, taps a product row and starts by hand the activity that the tap recorded, because
 * Robolectric records started intents without launching them. The helpers walk the fragment tree
 * down to the pager's current ProductFragment and read its rows through host.rows. They poll with
 * host.awaitTrue because content arrives asynchronously from the host's backend. Results are
 * checked on screen, in the intents the page starts, and in the bookmark state read back through
 * the host's API client.
 */
package com.dravono.apps.feature.items

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dravono.apps.android.R
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.core.ui.utils.fragment.ImageCarouselFragment
import com.dravono.apps.feature.exhibitors.ExhibitorFragmentFactory
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity
import com.dravono.apps.feature.exhibitors.ExhibitorsCarouselFragment
import com.dravono.apps.feature.items.details.ProductCarouselActivity
import com.dravono.apps.feature.items.details.ProductFragment
import com.dravono.apps.feature.items.details.ProductsCarouselFragment
import com.dravono.apps.feature.items.list.ProductsActivity
import com.dravono.apps.feature.items.list.ProductsListFragment
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL
import org.robolectric.shadows.ShadowToast

/** Product details, opened from the event's product catalog as a tap on a product opens them. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsTest {
    /**
     * JUnit creates a new instance for every test method, so each test gets its own host, which
     * tearDown closes.
     */
    private val host = CatalogHost()

    @After
    fun tearDown() = host.close()

    /** Opens the catalog, taps [title] and starts the activity that the tap asked for. */
    private fun openFromCatalog(title: String): ProductCarouselActivity {
        val catalog = host.start(
            ProductsActivity::class.java,
            ProductsActivity.createIntent(host.component.application, "view-products", null, ContentContext.Event("event-1"), "Products", Color.BLUE),
        )
        // The list sits three fragment levels deep: the activity's only fragment, that fragment's
        // only child, then the child tagged content. Each single() fails the test if the tree has
        // any other shape.
        val list = (catalog.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
            .childFragmentManager.findFragmentByTag("content") as ProductsListFragment).requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        // host.rows gives each row as its texts joined, for example "Robot Arm | Robots | Share".
        // A prefix match therefore finds the row by its title once the asynchronous load has put
        // it on screen.
        host.awaitTrue("the catalog") { host.rows(catalog, list).any { it.startsWith(title) } }
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.productTitle)?.text == title }.performClick()
        // The click does not open anything under Robolectric. It only queues the intent on the
        // activity's shadow, which is read here and then started explicitly.
        val intent = shadowOf(catalog).nextStartedActivity
        assertEquals(ProductCarouselActivity::class.java.name, intent.component!!.className)
        return host.start(ProductCarouselActivity::class.java, intent)
    }

    /**
     * FragmentStateAdapter tags each page fragment with "f" followed by its item id. The current
     * item's id therefore picks the visible ProductFragment out of any neighbouring pages the
     * pager has kept.
     */
    private fun ProductCarouselActivity.page(): ProductFragment {
        val carousel = supportFragmentManager.fragments.single().childFragmentManager.fragments.filterIsInstance<ProductsCarouselFragment>().single()
        val pager = carousel.requireView().requireViewById<ViewPager2>(R.id.carouselPager)
        return carousel.childFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(pager.currentItem)) as ProductFragment
    }

    /**
     * Any failure while the page or its view doesn't exist yet becomes an empty list, so the
     * polling in awaitDetails keeps waiting instead of throwing.
     */
    private fun ProductCarouselActivity.sections(): List<String> =
        runCatching { host.rows(this, page().requireView().requireViewById(R.id.recyclerView)) }.getOrDefault(emptyList())

    /** The row titled [title] in one of the page's sections of rows. */
    private fun ProductCarouselActivity.sectionRow(title: String): View {
        // Section rows are view groups whose children are item rows. The first section with
        // exactly one child titled [title] is used. firstNotNullOf fails if no section has such a
        // child.
        val list = page().requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        // The list is laid out first so that the RecyclerView has bound children to search;
        // without that, childCount can be zero.
        host.layout(this)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstNotNullOf { row ->
            (row as? ViewGroup)?.let { group -> (0 until group.childCount).map { group.getChildAt(it) } }
                ?.singleOrNull { it.findViewById<TextView>(R.id.productTitle)?.text == title }
        }
    }

    /** Waits until the product's own details replace the loading row; similar products load apart and may come first. */
    private fun ProductCarouselActivity.awaitDetails(also: (List<String>) -> Boolean = { true }) =
        host.awaitTrue("the details") { sections().let { it.isNotEmpty() && "…" !in it && also(it) } }

    private fun ProductCarouselActivity.bookmark(): CheckBox = page().requireView().requireViewById(R.id.productBookmark)

    /**
     * Reads the bookmark from the backend, not the UI, using the same view and event ids as the
     * catalog. single fails if the id is absent or appears twice.
     */
    private fun bookmarked(productId: String): Boolean {
        val products = host.component.apiClient.execute(
            "Products", "query Products { x }", JSONObject().put("viewId", "view-products").put("eventId", "event-1"),
        ).getJSONObject("products").getJSONArray("items")
        return (0 until products.length()).map { products.getJSONObject(it) }.single { it.getString("id") == productId }
            .getBoolean("isBookmarked")
    }

    @Test
    fun aTappedProductShowsItsInfoExhibitorAndSimilarProducts() {
        val activity = openFromCatalog("Robot Arm")
        // Similar products load separately from the product's details, so the wait also requires
        // that section before the whole list is compared.
        activity.awaitDetails { sections -> sections.any { it.startsWith("Similar products") } }
        assertEquals(
            listOf(
                "Robot Arm | Robots | Share",
                "A six-axis arm for small assembly lines",
                "Exhibitors | Acme Robotics",
                "Similar products | Robot Vacuum | Acme Robotics",
            ),
            activity.sections(),
        )
    }

    @Test
    fun theExhibitorOpensItsScreenAndShareOffersTheProductsLink() {
        val activity = openFromCatalog("Robot Arm")
        activity.awaitDetails()
        // The click only records an intent for the exhibitor screen, which is read from the shadow
        // below.
        activity.sectionRow("Acme Robotics").performClick()
        val exhibitor = shadowOf(activity).nextStartedActivity
        assertEquals(ExhibitorsActivity::class.java.name, exhibitor.component!!.className)
        // The exhibitor screen receives a parcelable fragment factory. Its item ids are expected
        // to be the exhibitor ids' hashCode values, here only the one for exhibitor-1.
        val factory = BundleCompat.getParcelable(exhibitor.extras!!, ExhibitorsCarouselFragment.ARG_FACTORY, ExhibitorFragmentFactory::class.java)!!
        assertEquals(listOf("exhibitor-1".hashCode().toLong()), (0 until factory.count).map { factory.getItemId(it) })

        activity.page().requireView().requireViewById<View>(R.id.productShare).performClick()
        // host.idle is called before the queue is read, so that work posted by the share click has
        // run and the chooser has been started.
        host.idle()
        val chooser = shadowOf(activity).nextStartedActivity
        // The chooser wraps the real send intent in EXTRA_INTENT. Its text is the product's link,
        // built on the backend's base url, event id and product id.
        val send = IntentCompat.getParcelableExtra(chooser, Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(host.backend.url() + "/events/event-1/products/product-1", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the product's images are decoded into real pixels
    fun theProductsFirstImageShowsAndATapOpensTheCarouselOfAllItsImages() {
        val activity = openFromCatalog("Robot Arm")
        // The lookup is a lambda so that every poll fetches the page and image again, because they
        // may not exist yet when the test starts waiting.
        val image = { activity.page().requireView().findViewById<ImageView>(R.id.productImage) }
        // Only a BitmapDrawable satisfies the wait, so it lasts until an image has actually been
        // decoded into the view.
        host.awaitTrue("the image") { activity.sections().isNotEmpty() && image()?.drawable is BitmapDrawable }
        image()!!.performClick()
        host.idle()
        // The tap opens ImageCarouselFragment as a child of the page. Its pager count of 2 means
        // all of the product's images are offered.
        val carousel = activity.page().childFragmentManager.fragments.filterIsInstance<ImageCarouselFragment>().single()
        assertEquals(2, carousel.requireView().requireViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount)
    }

    @Test
    fun aProductsDocumentDownloadsIntoTheAppsFiles() {
        val activity = openFromCatalog("Lidar Sensor")
        // The documents section is waited for by its exact row text before the data sheet row is
        // tapped.
        host.awaitTrue("the documents") { "Documents | Lidar data sheet" in activity.sections() }
        activity.sectionRow("Lidar data sheet").performClick()
        val app = host.component.application
        // Robolectric's DownloadManager shadow keeps enqueued requests by id. Ids 0 and 1 are both
        // tried so the test does not depend on which id the first enqueue received.
        val downloads = shadowOf(app.getSystemService(android.app.DownloadManager::class.java))
        val request = shadowOf((0L..1L).firstNotNullOf { downloads.getRequest(it) })
        assertEquals(host.backend.url() + "/products/lidar-sensor.pdf", request.uri.toString())
        // The file goes to the app-specific external Downloads directory, named after the last
        // segment of the url.
        assertEquals(File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "lidar-sensor.pdf").path, request.destination.path)
        // The stand-in serves the data sheet.
        assertEquals("%PDF", String(URL(request.uri.toString()).readBytes().copyOf(4), Charsets.ISO_8859_1))
    }

    @Test
    fun bookmarkingTheProductKeepsItInTheStore() {
        val activity = openFromCatalog("Robot Vacuum")
        activity.awaitDetails()
        // The box is read through bookmark() each time rather than kept, so the current page's box
        // is checked.
        activity.bookmark().performClick()
        // The box ticks at once; the store follows when the backend answers.
        host.awaitTrue("the bookmark") { activity.bookmark().isChecked && bookmarked("product-2") }

        // A second click reverses the bookmark. Both the checkbox and the stored flag must then be
        // cleared.
        activity.bookmark().performClick()
        host.awaitTrue("the bookmark removed") { !activity.bookmark().isChecked && !bookmarked("product-2") }
    }

    @Test
    fun bookmarkingTheProductsExhibitorMarksItsRow() {
        // The page hears of the bookmark from the exhibitor bookmark communicator; an unhandled error there ends the app on a device.
        val errors = mutableListOf<Throwable>()
        // Errors that RxJava would hand to its global handler are collected here, so the assertion
        // at the end can report them instead of the test thread dying on them.
        RxJavaPlugins.setErrorHandler { errors += it }
        val activity = openFromCatalog("Robot Arm")
        activity.awaitDetails()
        // Lays out the page so the exhibitor row, and its bookmark box, have been bound before
        // lookup.
        host.layout(activity)
        val exhibitorBookmark = { activity.page().requireView().findViewById<CheckBox>(R.id.bookmarkButton)!! }
        exhibitorBookmark().performClick()
        // The page is laid out again inside every poll, so any rebinding of the exhibitor row
        // shows in the box that is found.
        host.awaitTrue("the exhibitor bookmarked") { host.layout(activity); exhibitorBookmark().isChecked }
        // The global handler is removed before asserting, so a failing assertion does not leave it
        // installed for later tests.
        RxJavaPlugins.setErrorHandler(null)
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun aFailedBookmarkIsTold() {
        val activity = openFromCatalog("Robot Arm")
        activity.awaitDetails()
        // With the backend closed, the bookmark request cannot succeed. Only the appearance of
        // some toast is checked, not its text.
        host.backend.close()
        activity.bookmark().performClick()
        host.awaitTrue("the error") { ShadowToast.getTextOfLatestToast() != null }
    }
}
