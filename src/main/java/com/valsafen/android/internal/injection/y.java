/*
 * Static setters for an MvvmFragment's coloring manager, UI navigator and link handler; each
 * assigns its argument to one field of the given fragment, overwriting any value already set.
 */
package com.valsafen.android.internal.injection;

import com.dravono.apps.core.ui.base.MvvmFragment;

/** Member injection of MvvmFragment's fields (MvvmFragment_MembersInjector), for the screens' own member injectors. */
public final class y {
    /**
     * No instances; the class only holds static setters.
     */
    private y() {
    }

    /** appColoringManager */
    public static void b(MvvmFragment<?, ?> instance, com.valsafen.android.internal.b50.b appColoringManager) {
        instance.appColoringManager = appColoringManager;
    }

    /** coreUINavigator */
    public static void c(MvvmFragment<?, ?> instance, com.valsafen.android.internal.b40.c coreUINavigator) {
        instance.coreUINavigator = coreUINavigator;
    }

    /** linkHandler */
    public static void d(MvvmFragment<?, ?> instance, com.valsafen.android.internal.e70.b0 linkHandler) {
        instance.linkHandler = linkHandler;
    }
}
