/*
 * Runs the filter screen in a Robolectric activity and checks that choices made in its bottom
 * sheet reach the list shown under it. The host activity adds SessionsFilterScreen, and the
 * screen's getters find its content and filter children by the tags "content" and "filters". The
 * screen and SessionsListFragment both take their FilterCommunicator from
 * RetainedScope.of(activity), so they share one instance with the test's activity.communicator.
 * Tests push filters, a count and searches into that communicator and click the sheet's views.
 * After each step they idle and lay out the screen, then read the BottomSheetBehavior state, the
 * peak texts and the list's received items.
 */
package com.dravono.apps.core.ui.base.filter

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.R
import com.dravono.apps.core.ui.base.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valsafen.android.internal.component.AppComponent
import com.valsafen.android.internal.component.RetainedScope
import com.valsafen.android.internal.eventfilter.EventFilter
import com.valsafen.android.internal.eventfilter.EventFilterType
import com.valsafen.android.internal.eventfilter.EventFilterValue
import com.valsafen.android.internal.eventfilter.FilterItem
import com.valsafen.android.internal.fl0.l
import com.valsafen.android.internal.injection.ErrorTextProvider
import com.valsafen.android.internal.injection.ScreenDependencies
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * getErrorText always returns null, so this state never carries error text.
 */
data class SessionsState(val title: String = "Sessions") : ErrorTextProvider {
    override fun getErrorText(): String? = null
}

class SessionsViewModel(deps: ScreenDependencies) : BaseViewModel<SessionsState>(deps) {
    init {
        // The state is set in init, so the screen has a value to render from the start.
        state = SessionsState()
    }
}

/** The list the filter screen shows under its sheet; it reads the chosen filters from the communicator. */
class SessionsListFragment : Fragment() {
    /**
     * Keeps every emission in order; the tests read only the last one.
     */
    val received = mutableListOf<List<FilterItem>>()
    private val subscriptions = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = "sessions" }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The subscription starts with the view and is cleared with it, so emissions are recorded
        // only while the list has a view.
        subscriptions.add(
            RetainedScope.of(requireActivity()).filterCommunicator.selectedFiltersAsEventFilters.subscribe { received += it },
        )
    }

    override fun onDestroyView() {
        // clear drops the subscriptions but leaves the container usable, so a recreated view can
        // subscribe again.
        subscriptions.clear()
        super.onDestroyView()
    }
}

/** A list screen on the filter screen base, as the session and product lists are. */
class SessionsFilterScreen : AbstractFilterFragment<SessionsState, SessionsViewModel>() {
    override fun createContentFragment(): Fragment = SessionsListFragment()

    /**
     * The base class reads these fields later in its lifecycle, so they are set as soon as the
     * fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = (requireActivity().application as DravonoApp).S1() as AppComponent
        appColoringManager = component.coloring
        coreUINavigator = component.navigator
        linkHandler = component.linkHandler
        // The communicator comes from the activity's retained scope rather than a new instance,
        // which is what lets the list fragment and the test see the same streams.
        filterCommunicator = RetainedScope.of(requireActivity()).filterCommunicator
    }

    override fun createViewModel(): SessionsViewModel {
        val component = (requireActivity().application as DravonoApp).S1() as AppComponent
        // The factory ignores the requested class and always builds a SessionsViewModel.
        // ViewModelProvider keys it by class, so repeated calls for this fragment return the same
        // instance.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                SessionsViewModel(component.screenDependencies) as T
        }
        return ViewModelProvider(this, factory)[SessionsViewModel::class.java]
    }

    override fun renderState(state: SessionsState) {
        getToolbar().title = state.title
    }

    /**
     * The cast fails if no child has this tag, so these getters hold only after the base class has
     * added its children.
     */
    val list: SessionsListFragment get() = childFragmentManager.findFragmentByTag("content") as SessionsListFragment
    val filters: FilterFragment get() = childFragmentManager.findFragmentByTag("filters") as FilterFragment
}

/** A Hilt_ activity holding the filter screen, as the app's list activities do. */
class FilterScreenHostActivity : AppCompatActivity(), com.valsafen.android.internal.ol0.d {
    private val manager by lazy { com.valsafen.android.internal.fl0.a(this) }
    private var lifecycleHelper: l? = null

    /**
     * Looked up again on each access, and it resolves to the same instance the fragments use.
     */
    val communicator: FilterCommunicator get() = RetainedScope.of(this).filterCommunicator

    override fun N0(): com.valsafen.android.internal.fl0.a = manager

    override fun S1(): Any = manager.S1()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = com.valsafen.android.internal.el0.a.a(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that every view inflated afterwards uses it.
        setTheme(R.style.Theme_Dravono)
        super.onCreate(savedInstanceState)
        lifecycleHelper = manager.b().also { if (it.c()) it.d(defaultViewModelCreationExtras) }
        // The container takes FilterHostActivity's container id, which idle() in the test also
        // uses to find and lay out the screen.
        setContentView(FrameLayout(this).apply { id = FilterHostActivity.CONTAINER_ID })
        // The screen is added only on first creation, because after recreation the fragment
        // manager restores it under the tag "screen". commitNow makes it present as soon as
        // setup() returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(FilterHostActivity.CONTAINER_ID, SessionsFilterScreen(), "screen").commitNow()
        }
    }

    val screen: SessionsFilterScreen get() = supportFragmentManager.findFragmentByTag("screen") as SessionsFilterScreen

    override fun onDestroy() {
        super.onDestroy()
        lifecycleHelper?.a()
    }
}

/** The filter screen with its sheet over a list: the filters chosen in the sheet reach the list. */
@RunWith(RobolectricTestRunner::class)
class FilterScreenTest {

    /**
     * Two values with labels Workshop and Keynote; the tests click the Keynote box by its label.
     */
    private val formats = EventFilter(
        id = "format", name = "format", title = "Format", type = EventFilterType.LIST,
        values = listOf(EventFilterValue("workshop", "Workshop"), EventFilterValue("keynote", "Keynote")),
    )

    @Before
    fun inPlace() {
        // Io work runs in place, so loads finish during the looper idles rather than on other
        // threads.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The sheet's debounce timer runs in place, so it has fired when the main looper is idled.
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    /**
     * setup() takes the activity through create, start and resume. The filters and a count of 7
     * are then pushed, and one idle applies them before any test reads the screen.
     */
    private fun open(filters: List<EventFilter> = listOf(formats)): FilterScreenHostActivity {
        val activity = Robolectric.buildActivity(FilterScreenHostActivity::class.java).setup().get()
        activity.communicator.eventFilters.accept(filters)
        activity.communicator.filterCount.accept(7)
        idle(activity)
        return activity
    }

    private fun idle(activity: FilterScreenHostActivity) {
        // idleFor runs the delayed tasks too, such as the sheet's debounce. The container is then
        // measured and laid out at a fixed 1080 by 1920, so the RecyclerView binds its rows and
        // the sheet has a parent size. A last idle runs what the layout posted.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        activity.requireViewById<View>(FilterHostActivity.CONTAINER_ID).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    private fun behavior(activity: FilterScreenHostActivity): BottomSheetBehavior<View> =
        BottomSheetBehavior.from(activity.screen.requireView().requireViewById(R.id.filtersBottomSheetIncluded))

    private fun checkBox(activity: FilterScreenHostActivity, label: String): CheckBox {
        val list = activity.screen.filters.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        // Only rows the RecyclerView has laid out are searched, and first throws if no CheckBox
        // shows the label.
        return (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<CheckBox>().first { it.text == label }
    }

    @Test
    fun filtersChosenInTheSheetReachTheList() {
        val activity = open()
        val view = activity.screen.requireView()
        assertEquals("Filters", view.text(R.id.peakTitle))
        // The count of 7 does not affect this text: the peak shows "No filter selected" until a
        // value is chosen.
        assertEquals("No filter selected", view.text(R.id.peakFilters))
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior(activity).state)

        view.requireViewById<View>(R.id.openButton).performClick()
        idle(activity)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior(activity).state)

        checkBox(activity, "Keynote").performClick()
        idle(activity)
        // The list's last emission holds only the clicked value, and the peak then shows that
        // value's label.
        assertEquals(listOf(FilterItem("format", listOf("keynote"))), activity.screen.list.received.last())
        assertEquals("Keynote", view.text(R.id.peakFilters))
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.resetButton).visibility)

        // Reset clears the choice in the sheet and in the list.
        view.requireViewById<View>(R.id.resetButton).performClick()
        idle(activity)
        assertEquals(emptyList<FilterItem>(), activity.screen.list.received.last())
        assertEquals("No filter selected", view.text(R.id.peakFilters))
    }

    @Test
    fun noFiltersHidesTheSheetAndFiltersRevealIt() {
        // With no filters the sheet is hidden and its shadow is gone.
        val activity = open(filters = emptyList())
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, behavior(activity).state)
        assertEquals(View.GONE, activity.screen.requireView().requireViewById<View>(R.id.shadow).visibility)

        activity.communicator.eventFilters.accept(listOf(formats))
        idle(activity)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior(activity).state)
        // Once filters arrive the sheet collapses and can no longer be hidden.
        assertFalse(behavior(activity).isHideable)
    }

    @Test
    fun theResetButtonShowsOnlyOnAnOpenSheetWithSomethingChosen() {
        val activity = open()
        val reset = activity.screen.requireView().requireViewById<View>(R.id.resetButton)
        // Collapsed: hidden even with a search.
        activity.communicator.search.accept(FilterCommunicator.Search("robots", true))
        idle(activity)
        assertEquals(View.GONE, reset.visibility)

        activity.screen.requireView().requireViewById<View>(R.id.openButton).performClick()
        idle(activity)
        // The same search is sent again after the sheet opens, and now reset shows.
        activity.communicator.search.accept(FilterCommunicator.Search("robots", true))
        idle(activity)
        assertEquals(View.VISIBLE, reset.visibility)

        // A search of only a space counts as nothing chosen, so reset hides again.
        activity.communicator.search.accept(FilterCommunicator.Search(" ", true))
        idle(activity)
        assertEquals(View.GONE, reset.visibility)
    }

    @Test
    fun backOnAnOpenSheetCollapsesItAndIsConsumed() {
        val activity = open()
        activity.screen.requireView().requireViewById<View>(R.id.openButton).performClick()
        idle(activity)
        // shouldShowToolbar acts as the back handling here. On an open sheet it returns true and,
        // after the idle, the sheet is collapsed. On a collapsed sheet it returns false.
        assertTrue(activity.screen.shouldShowToolbar())
        idle(activity)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior(activity).state)
        assertFalse(activity.screen.shouldShowToolbar())
    }
}
