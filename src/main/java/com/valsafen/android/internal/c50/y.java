/*
 * Static setters that each write one member into a fragment: its coloring manager, core UI
 * navigator or link handler. Callers choose which run and in what order.
 */
package com.valsafen.android.internal.c50;

import com.dravono.apps.core.ui.base.MvvmFragment;

/** Sets the members that every MvvmFragment is injected with (MvvmFragmentMembersInjector's). */
public final class y {
    /**
     * Private, so the class is used only through its static methods.
     */
    private y() {
    }

    public static void b(MvvmFragment<?, ?> instance, com.valsafen.android.internal.b50.b appColoringManager) {
        instance.appColoringManager = appColoringManager;
    }

    public static void c(MvvmFragment<?, ?> instance, com.valsafen.android.internal.b40.c coreUINavigator) {
        instance.coreUINavigator = coreUINavigator;
    }

    public static void d(MvvmFragment<?, ?> instance, com.valsafen.android.internal.e70.b0 linkHandler) {
        instance.linkHandler = linkHandler;
    }
}
