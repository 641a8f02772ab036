/*
 * Tests the recommendations promotion shown in the product catalog and the list it opens. The host
 * is seeded from a modified temporary copy of the backend seed, which makes the catalog long
 * enough for the promotion and marks a second product as recommended. openRecommendations starts
 * the catalog, taps the promotion row, waits for the navigation host to switch to
 * RecommendationsListFragment and then for both recommended rows. The tests continue from that
 * list either to one product's page or to the bookmark boxes of its rows.
 */
package com.dravono.apps.feature.items

import android.graphics.Color
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dravono.apps.android.R
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.feature.items.details.ProductCarouselActivity
import com.dravono.apps.feature.items.details.ProductFragment
import com.dravono.apps.feature.items.details.ProductsCarouselFragment
import com.dravono.apps.feature.items.list.ProductsActivity
import com.dravono.apps.feature.items.list.ProductsListFragment
import com.dravono.apps.feature.items.list.RecommendationsListFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files
import java.nio.file.Paths

/** The recommended products above a catalog of a page or more, opened as a list of their own. */
@RunWith(RobolectricTestRunner::class)
class RecommendationsTest {
    // The promotion shows above a catalog of at least 50 products: the seed's three and 47 more; the lidar is recommended too.
    private val host = CatalogHost(
        Files.createTempFile("seed", ".json").also { file ->
            val seed = JSONObject(String(Files.readAllBytes(Paths.get("stubs", "backend-seed.json"))))
            val products = seed.getJSONArray("products")
            products.getJSONObject(2).put("recommended", true)
            // Each extra product is a deep copy of the second product, parsed again from its JSON
            // text, with a new id and title. The copies share no object with the original, and the
            // ids stay unique.
            repeat(47) { products.put(JSONObject(products.getJSONObject(1).toString()).put("id", "extra-$it").put("title", "Extra $it")) }
            // The modified seed is written to the temp file, which is what also returns to
            // CatalogHost. The seed file under stubs stays untouched.
            Files.write(file, seed.toString().toByteArray())
        },
    )

    @After
    fun tearDown() = host.close()

    /**
     * Matches a plain TextView row, such as the promotion, by its text, or a product row by its
     * title view. single fails if no row matches or more than one does.
     */
    private fun RecyclerView.row(text: String) =
        (0 until childCount).map { getChildAt(it) }.single { it is TextView && it.text == text || it.findViewById<TextView>(R.id.productTitle)?.text == text }

    /** Opens the catalog and taps its promotion; the list of the recommended products, once it shows them. */
    private fun openRecommendations(): Pair<ProductsActivity, RecyclerView> {
        val activity = host.start(
            ProductsActivity::class.java,
            ProductsActivity.createIntent(host.component.application, "view-products", null, ContentContext.Event("event-1"), "Products", Color.BLUE),
        )
        val navHost = activity.supportFragmentManager.fragments.single()
        val catalog = (navHost.childFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("content") as ProductsListFragment)
            .requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        // The promotion row's text is the recommended titles joined by a middle dot. It appears
        // only after the catalog has loaded.
        host.awaitTrue("the promotion") { host.rows(activity, catalog).contains("Robot Arm · Lidar Sensor") }
        catalog.row("Robot Arm · Lidar Sensor").performClick()

        // singleOrNull keeps the poll from throwing while the navigation host briefly holds no
        // child fragment or two child fragments during the switch.
        host.awaitTrue("the recommendations") { navHost.childFragmentManager.fragments.singleOrNull() is RecommendationsListFragment }
        val list = navHost.childFragmentManager.fragments.single().requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        // The wait needs both rows in this exact order, each as the product's title followed by
        // its exhibitor.
        host.awaitTrue("the recommended products") { host.rows(activity, list) == listOf("Robot Arm | Acme Robotics", "Lidar Sensor | Acme Robotics") }
        return activity to list
    }

    @Test
    fun thePromotionOpensTheRecommendedProductsAndAProductItsPage() {
        val (activity, list) = openRecommendations()
        // The action bar title is set after the list opens, so it is polled rather than read once.
        host.awaitTrue("its title") { activity.supportActionBar?.title == "Recommended products" }
        list.row("Lidar Sensor").performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ProductCarouselActivity::class.java.name, intent.component!!.className)
        val page = host.start(ProductCarouselActivity::class.java, intent)
        val carousel = page.supportFragmentManager.fragments.single().childFragmentManager.fragments.filterIsInstance<ProductsCarouselFragment>().single()
        val pager = carousel.requireView().requireViewById<ViewPager2>(R.id.carouselPager)
        // The visible product page is found the same way as in the details tests: by the "f" tag
        // plus the pager's current item id.
        val product = carousel.childFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(pager.currentItem)) as ProductFragment
        host.awaitTrue("its page") {
            // runCatching covers the time when the page has no view or no rows yet. The first row
            // must be the tapped product's header.
            runCatching { host.rows(page, product.requireView().requireViewById(R.id.recyclerView)).first() }.getOrNull() == "Lidar Sensor | Sensors | Share"
        }
    }

    @Test
    fun aRecommendedProductsBookmarkBoxTurnsItsBookmarkOver() {
        val (activity, list) = openRecommendations()
        // The activity is laid out before each lookup so that the row's checkbox reflects the
        // latest binding.
        val box = { host.layout(activity); list.row("Robot Arm").requireViewById<CheckBox>(R.id.bookmarkButton) }
        box().performClick()
        host.awaitTrue("the bookmark") { box().isChecked }
        // The lidar was bookmarked already, and stays so.
        assertEquals(listOf(true, true), (0 until list.childCount).map { list.getChildAt(it).requireViewById<CheckBox>(R.id.bookmarkButton).isChecked })
    }
}
