/*
 * Robolectric tests of CarouselFragment through SessionsCarousel, which pages SessionPage
 * fragments in a ViewPager2 inside CarouselHostActivity. wire and mainViewModelFactory take the
 * navigator, colouring, link handler and screen dependencies from the application's component.
 * Pages record their focus changes and scroll-to-top calls and push toolbar state, and the
 * activity records the title and subtitle it receives. Tests drive the pager, page scrolls, the
 * scroll-up button and moveToNextItem, settling the looper and layout between steps.
 */
package com.dravono.apps.core.ui.base.carousel

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewpager2.widget.ViewPager2
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.R
import com.dravono.apps.core.ui.base.MainViewModel
import com.dravono.apps.core.ui.base.MvvmFragment
import com.valsafen.android.internal.component.AppComponent
import com.valsafen.android.internal.e50.h
import com.valsafen.android.internal.injection.f0
import com.valsafen.android.internal.injection.m0
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Fills the three collaborators that the MvvmFragment base reads from the application's component.
 * Both casts throw ClassCastException unless the application is a DravonoApp whose S1() returns an
 * AppComponent. The method needs the activity, so it is called in onAttach after super.
 */
private fun MvvmFragment<*, *>.wire() {
    val component = (requireActivity().application as DravonoApp).S1() as AppComponent
    appColoringManager = component.coloring
    coreUINavigator = component.navigator
    linkHandler = component.linkHandler
}

/**
 * Ignores modelClass and always builds a MainViewModel from the component's screen dependencies.
 * Because of the unchecked cast, a request for any other class still gets a MainViewModel and
 * fails only where it is used as that class.
 */
private fun Fragment.mainViewModelFactory() = object : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        MainViewModel(((requireActivity().application as DravonoApp).S1() as AppComponent).screenDependencies) as T
}

/** A page: a session with a title; the test scrolls it and hides its header. */
class SessionPage : CarouselContentFragment<m0, MainViewModel>() {
    /**
     * Read by isHeaderHidden. Tests set it before scrolling, so the next scroll reports a hidden
     * header.
     */
    var headerHidden = false
    var scrolledToTop = 0
    val focusChanges = mutableListOf<Boolean>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        wire()
    }

    override fun createViewModel(): MainViewModel = ViewModelProvider(this, mainViewModelFactory())[MainViewModel::class.java]

    override fun renderState(state: m0) {}

    /**
     * requireArguments throws for any page not built by SessionPages.createFragment, which is the
     * only place here that sets the title argument.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = requireArguments().getString("title") }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pushes the page's toolbar state once its view exists. The tests expect the activity to
        // show it only for the current page, for example Robots at start position 1.
        setToolbarState(h(title = requireArguments().getString("title")!!, subtitle = "Day 1"))
    }

    override fun isHeaderHidden(): Boolean = headerHidden

    override fun onFocusChanged(isFocused: Boolean) {
        focusChanges += isFocused
    }

    override fun scrollToTop() {
        scrolledToTop++
    }

    /**
     * Exposes the protected scroll hook. In the tests a positive dy scrolls down and a negative dy
     * scrolls up.
     */
    fun scroll(dy: Int) = onContentScrolled(dy)

    fun title(state: String) = setToolbarState(h(title = state, subtitle = "Day 1"))
}

/** The sessions as pages; removing one drops it from the list. */
class SessionPages(private val titles: MutableList<String>) : FragmentFactory<SessionPage> {
    override val count: Int get() = titles.size

    /**
     * Item ids are title hash codes, so contains answers whether a page's title is still in the
     * list. Two titles with the same hash would share one id.
     */
    override fun contains(itemId: Long) = titles.any { it.hashCode().toLong() == itemId }

    override fun createFragment(index: Int) = SessionPage().apply { arguments = Bundle().apply { putString("title", titles[index]) } }

    override fun getItemId(index: Int): Long = titles[index].hashCode().toLong()

    override fun remove(index: Int) {
        titles.removeAt(index)
    }
}

class SessionsCarousel : CarouselFragment<SessionPage>() {
    /**
     * The same list object is handed to SessionPages, so the tests see each removal here.
     */
    val titles = mutableListOf("Keynote", "Robots", "Closing")
    private val pages = SessionPages(titles)
    /**
     * Counts onSingleItemDismissed calls. Moving on from the one remaining page is expected to add
     * exactly one.
     */
    var dismissed = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        wire()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = mainViewModelFactory()

    override fun startPosition(): Int = 1

    override fun createFragmentFactory(): FragmentFactory<SessionPage> = pages

    override fun onSingleItemDismissed() {
        dismissed++
    }

    fun pager(): ViewPager2 = requireView().requireViewById(R.id.carouselPager)

    /**
     * Looks only among pages already in the child fragment manager, and first throws if none has
     * that title.
     */
    fun page(title: String): SessionPage =
        childFragmentManager.fragments.filterIsInstance<SessionPage>().first { it.requireArguments().getString("title") == title }
}

/** The carousel's activity: it takes the toolbar texts the carousel sets. */
class CarouselHostActivity : AppCompatActivity(), f0 {
    var title = ""
    var shownSubtitle: CharSequence = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_Dravono)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER_ID })
        supportFragmentManager.beginTransaction().add(CONTAINER_ID, SessionsCarousel(), "carousel").commitNow()
    }

    val carousel get() = supportFragmentManager.findFragmentByTag("carousel") as SessionsCarousel

    override fun Y(): Toolbar? = null

    /**
     * p and o only record what they receive, and the tests read the values back as title and
     * shownSubtitle. Y() returns null.
     */
    override fun p(title: String) {
        this.title = title
    }

    override fun o(subtitle: CharSequence) {
        shownSubtitle = subtitle
    }

    companion object {
        const val CONTAINER_ID = 0x7f0f1101
    }
}

/** A carousel of sessions: paging, the toolbar and the scroll-up button follow the current page. */
@RunWith(RobolectricTestRunner::class)
class CarouselFragmentTest {

    private fun open(): CarouselHostActivity {
        val activity = Robolectric.buildActivity(CarouselHostActivity::class.java).setup().get()
        idle(activity)
        return activity
    }

    /**
     * ViewPager2 creates its pages only in a measure and layout pass. Each round therefore
     * advances the main looper by 500 ms and then lays the container out at exactly 1080 by 1920.
     * Three rounds let work posted during one layout run before the next layout.
     */
    private fun idle(activity: CarouselHostActivity) {
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            activity.requireViewById<View>(CarouselHostActivity.CONTAINER_ID).apply {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
            }
        }
    }

    private fun scrollUp(activity: CarouselHostActivity) = activity.carousel.requireView().requireViewById<View>(R.id.carouselScrollUp)

    @Test
    fun theCarouselOpensOnItsStartPageAndFollowsThePageSelected() {
        val activity = open()
        val carousel = activity.carousel
        assertEquals(1, carousel.pager().currentItem)
        assertEquals(listOf(true), carousel.page("Robots").focusChanges)
        assertEquals("Robots", activity.title)
        assertEquals("Day 1", activity.shownSubtitle)

        // Passing false for smoothScroll jumps straight to Closing, so Robots loses focus once.
        carousel.pager().setCurrentItem(2, false)
        idle(activity)
        assertEquals(listOf(true, false), carousel.page("Robots").focusChanges)
        assertTrue(carousel.page("Closing").isActive)
        assertEquals("Closing", activity.title)

        // A title change of the current page reaches the toolbar.
        carousel.page("Closing").title("Closing party")
        idle(activity)
        assertEquals("Closing party", activity.title)
    }

    @Test
    fun aHiddenHeaderClearsTheSubtitle() {
        val activity = open()
        val page = activity.carousel.page("Robots")
        page.headerHidden = true
        // The scroll lets the carousel notice the hidden header. The title stays and the subtitle
        // is emptied.
        page.scroll(10)
        idle(activity)
        assertEquals("Robots", activity.title)
        assertEquals("", activity.shownSubtitle)
    }

    @Test
    fun theScrollUpButtonShowsOnlyWhenScrollingUpFarDownAPage() {
        val activity = open()
        val page = activity.carousel.page("Robots")
        // With H as the display height, the page scrolls down 2H + 100, then up 10, then up 2H,
        // for a net offset of 90. Far down the page the button shows only on the upward scroll,
        // and at an offset of 90 it is gone again.
        val display = activity.windowManager.defaultDisplay.height
        page.scroll(2 * display + 100)
        idle(activity)
        assertEquals("scrolling down hides it", View.GONE, scrollUp(activity).visibility)

        page.scroll(-10)
        idle(activity)
        assertEquals(View.VISIBLE, scrollUp(activity).visibility)

        scrollUp(activity).performClick()
        assertEquals(1, page.scrolledToTop)

        page.scroll(-(2 * display))
        idle(activity)
        assertEquals("near the top it goes", View.GONE, scrollUp(activity).visibility)
    }

    @Test
    fun movingToTheNextItemRemovesTheCurrentOneAndTheLastDismissesTheCarousel() {
        val activity = open()
        val carousel = activity.carousel
        // The carousel starts on Robots, so the first move removes Robots and leaves Keynote and
        // Closing. The next two moves empty the list, and the last one, made from a single page,
        // calls onSingleItemDismissed once.
        carousel.moveToNextItem()
        idle(activity)
        assertEquals(listOf("Keynote", "Closing"), carousel.titles)
        assertFalse(carousel.dismissed > 0)

        carousel.moveToNextItem()
        idle(activity)
        carousel.moveToNextItem()
        idle(activity)
        assertEquals(emptyList<String>(), carousel.titles)
        assertEquals(1, carousel.dismissed)
    }
}
