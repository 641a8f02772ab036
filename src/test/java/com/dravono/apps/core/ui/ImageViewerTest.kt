/*
 * Shows the single-image dialog and the carousel from the welcome page fragment's child manager.
 * The images are PNGs the host writes to the cache at chosen sizes, so a drawable's intrinsic size
 * tells which image a view shows. Each test gets a fresh host and closes it afterwards. host.shown
 * idles and asserts the dialog is showing before any view is read.
 */
package com.dravono.apps.core.ui

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.dravono.apps.android.R
import com.dravono.apps.core.ui.utils.fragment.ImageCarouselFragment
import com.dravono.apps.core.ui.utils.fragment.ImageDialogFragment
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The full-screen image viewers, opened from a screen's fragment as the detail screens open them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // ImageView decodes file uris with ImageDecoder, which needs the real graphics
class ImageViewerTest {
    private lateinit var host: AppDialogHost

    @Before
    fun setUp() {
        host = AppDialogHost()
    }

    @After
    fun tearDown() = host.close()

    @Test
    fun imageDialogShowsOneImageFullScreenUntilClosed() {
        // 40 x 30 pixels, so the drawable's size can be checked against these numbers.
        val uri = host.imageFile("speaker.png", 40, 30)
        val manager = host.pageFragment.childFragmentManager
        ImageDialogFragment.newInstance(uri).show(manager, null)

        val viewer = host.shown(manager, ImageDialogFragment::class.java)
        val image = viewer.requireView().findViewById<ImageView>(R.id.image)!!
        val drawable = requireNotNull(image.drawable) { "no image shown" }
        assertEquals(40, drawable.intrinsicWidth)
        assertEquals(30, drawable.intrinsicHeight)
        // MATCH_PARENT for both the window's width and height makes the viewer full screen.
        val window = viewer.requireDialog().window!!
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, window.attributes.width)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, window.attributes.height)
        assertFalse("a tap outside must not close it", shadowOf(viewer.requireDialog()).isCancelableOnTouchOutside)

        // Closing goes through the close button, since a tap outside is disabled.
        viewer.requireView().findViewById<ImageButton>(R.id.closeButton)!!.performClick()
        host.idle()
        assertTrue(manager.fragments.none { it is ImageDialogFragment })
    }

    @Test
    fun remoteImagesShowThePlaceholderWhileTheLoaderWorks() {
        val manager = host.pageFragment.childFragmentManager
        // Nothing listens on port 9 of localhost: the loader falls back to the placeholder.
        ImageDialogFragment.newInstance(android.net.Uri.parse("http://127.0.0.1:9/missing.png"), optimizeLoad = false)
            .show(manager, null)

        val viewer = host.shown(manager, ImageDialogFragment::class.java)
        val image = viewer.requireView().findViewById<ImageView>(R.id.image)!!
        // The placeholder is a GradientDrawable, so that type marks the fallback.
        assertTrue(image.drawable.toString(), image.drawable is GradientDrawable)
    }

    @Test
    fun carouselPagesThroughTheImagesFromTheChosenOne() {
        // Widths 10, 20 and 30, so position p shows an image (p + 1) * 10 wide.
        val uris = listOf(host.imageFile("a.png", 10, 10), host.imageFile("b.png", 20, 10), host.imageFile("c.png", 30, 10))
        val manager = host.pageFragment.childFragmentManager
        // initialPosition 1 opens on b.png, the 20-wide image.
        ImageCarouselFragment.newInstance(uris, initialPosition = 1, title = "Booth photos").show(manager, null)

        val carousel = host.shown(manager, ImageCarouselFragment::class.java)
        val view = carousel.requireView()
        assertEquals("Booth photos", view.findViewById<TextView>(R.id.title)!!.text.toString())
        val pager = view.findViewById<ViewPager2>(R.id.viewPager)!!
        val tabs = view.findViewById<TabLayout>(R.id.tabLayout)!!
        assertEquals(3, pager.adapter?.itemCount)
        assertEquals(1, pager.currentItem)
        assertEquals(3, tabs.tabCount)
        assertEquals(1, tabs.selectedTabPosition)
        // Each tab shows a thumbnail of its image.
        for (position in 0 until 3) {
            val thumbnail = tabs.getTabAt(position)!!.customView as ImageView
            // For example, tab 2 must show the 30-wide image.
            assertEquals((position + 1) * 10, thumbnail.drawable.intrinsicWidth)
        }
        assertFalse(shadowOf(carousel.requireDialog()).isCancelableOnTouchOutside)

        // Choosing a tab turns the page; turning the page selects the tab.
        tabs.getTabAt(2)!!.select()
        // After idling, the pager has followed the tab to page 2.
        host.idle()
        assertEquals(2, pager.currentItem)
        // Jumps without smooth scrolling, so after one idle the tab has followed back to 0.
        pager.setCurrentItem(0, false)
        host.idle()
        assertEquals(0, tabs.selectedTabPosition)

        // The close button removes the carousel from the manager.
        view.findViewById<ImageButton>(R.id.closeButton)!!.performClick()
        host.idle()
        assertTrue(manager.fragments.none { it is ImageCarouselFragment })
    }
}
