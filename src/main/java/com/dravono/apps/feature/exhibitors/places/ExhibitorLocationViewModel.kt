/*
 * Loads nothing: when observation starts, it posts a state built from the places it was
 * constructed with.
 */
package com.dravono.apps.feature.exhibitors.places

import com.dravono.apps.core.ui.base.BaseViewModel
import com.valsafen.android.internal.injection.ScreenDependencies

/** Where an exhibitor can be found: the booths its screen handed over. */
class ExhibitorLocationViewModel(
    baseDependencies: ScreenDependencies,
    val initData: ExhibitorLocationInitData,
) : BaseViewModel<ExhibitorLocationState>(baseDependencies) {

    interface Factory {
        fun create(args: ExhibitorLocationInitData): ExhibitorLocationViewModel
    }

    override fun onStartObserving() {
        super.onStartObserving()
        // super runs first, then the places are posted, so each start of observation posts the
        // same list again.
        postState(ExhibitorLocationState(places = initData.places))
    }
}
