/*
 * Declares a view model that adds no members of its own and passes its dependencies straight to
 * BaseViewModel.
 */
package com.dravono.apps.core.ui.base

import com.valsafen.android.internal.injection.ScreenDependencies as f
import com.valsafen.android.internal.injection.m0

@com.valsafen.android.internal.il0.b
class MainViewModel @com.valsafen.android.internal.tr0.a constructor(
    baseDependencies: f
) : BaseViewModel<m0>(baseDependencies)
