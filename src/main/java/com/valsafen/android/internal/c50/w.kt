package com.valsafen.android.internal.c50

import com.dravono.apps.core.ui.base.MvvmBottomSheetFragment
import com.valsafen.android.internal.coloring.EventConfigProvider

/** Injects the members of the bottom sheet base. */
object w {
    /** [coloringManager] is the app's coloring manager, an EventConfigProvider. */
    @JvmStatic
    fun b(instance: MvvmBottomSheetFragment<*, *>, coloringManager: com.valsafen.android.internal.b50.b) {
        instance.appColoringManager = coloringManager as EventConfigProvider
    }
}
