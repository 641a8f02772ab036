/*
 * Fragment base that builds MainViewModel from its own store and default factory, passing the
 * creation extras through s0.a; renderState ignores every state.
 */
package com.dravono.apps.core.ui.base

import androidx.lifecycle.ViewModelProvider
import com.valsafen.android.internal.injection.m0
import com.valsafen.android.internal.e70.s0

abstract class DefaultFragment : MvvmFragment<m0, MainViewModel>() {
    override fun renderState(state: m0) {}
    /**
     * Final, so subclasses cannot change the source; repeated calls return the instance cached in
     * the fragment's store.
     */
    final override fun createViewModel(): MainViewModel {
        val store = viewModelStore
        val factory = defaultViewModelProviderFactory
        val extras = defaultViewModelCreationExtras
        val viewModelExtras = s0.a(extras)

        return ViewModelProvider(store, factory, viewModelExtras).get(MainViewModel::class.java)
    }
}
