/*
 * Hosts FilterFragment in a FrameLayout and stores in received every list that the retained
 * FilterCommunicator emits on selectedFiltersAsEventFilters. N0 and S1 delegate to a lazily built
 * manager. The default view model factory is passed through el0.a.a together with the one from
 * super.
 */
package com.dravono.apps.core.ui.base.filter

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.android.R
import com.valsafen.android.internal.component.RetainedScope
import com.valsafen.android.internal.eventfilter.FilterItem
import com.valsafen.android.internal.fl0.l
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * A list screen's activity, as the Hilt_ activities build it: it opens the filter screen and
 * listens to the filters chosen there through the shared FilterCommunicator.
 */
class FilterHostActivity : AppCompatActivity(), com.valsafen.android.internal.ol0.d {

    private val manager by lazy { com.valsafen.android.internal.fl0.a(this) }
    private var lifecycleHelper: l? = null
    private val subscriptions = CompositeDisposable()

    /** Every filter selection the list received, newest last. */
    val received = mutableListOf<List<FilterItem>>()

    val communicator: FilterCommunicator get() = RetainedScope.of(this).filterCommunicator

    override fun N0(): com.valsafen.android.internal.fl0.a = manager

    override fun S1(): Any = manager.S1()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = com.valsafen.android.internal.el0.a.a(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_Dravono)
        super.onCreate(savedInstanceState)
        lifecycleHelper = manager.b().also { if (it.c()) it.d(defaultViewModelCreationExtras) }
        setContentView(FrameLayout(this).apply { id = CONTAINER_ID })
        // The subscription is made before the fragment is added, so emissions caused while the
        // fragment starts are recorded too. The disposable is kept so onDestroy can clear it.
        subscriptions.add(communicator.selectedFiltersAsEventFilters.subscribe { received += it })
        // On recreation the fragment manager restores the fragment itself, and adding it again
        // would put two fragments under the "filters" tag.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(CONTAINER_ID, FilterFragment.create(), "filters").commitNow()
        }
    }

    val filterFragment: FilterFragment get() = supportFragmentManager.findFragmentByTag("filters") as FilterFragment

    override fun onDestroy() {
        // Cleared before super.onDestroy, so received stops growing once the activity is being
        // torn down.
        subscriptions.clear()
        super.onDestroy()
        lifecycleHelper?.a()
    }

    companion object {
        const val CONTAINER_ID = 0x7f0f1001
    }
}
