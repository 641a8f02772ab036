/*
 * Static setters that store the app coloring manager, access repository and UI navigator into an
 * MvvmActivity's fields, one field per method; each only assigns, so a later call replaces an
 * earlier value.
 */
package com.valsafen.android.internal.injection;

import com.dravono.apps.core.ui.base.BaseViewModel;
import com.dravono.apps.core.ui.base.MvvmActivity;
import com.valsafen.android.internal.access.AccessRepository;
import com.valsafen.android.internal.b40.c;
import com.valsafen.android.internal.b50.b;

/** MvvmActivity's field injection under the short names some injectors call. */
public final class v {
    /**
     * Private constructor: only the static methods are used.
     */
    private v() {
    }

    public static <S, VM extends BaseViewModel<S>> void c(MvvmActivity<S, VM> instance, b appColoringManager) {
        instance.appColoringManager = appColoringManager;
    }

    public static <S, VM extends BaseViewModel<S>> void b(MvvmActivity<S, VM> instance, AccessRepository accessRepository) {
        instance.accessRepository = accessRepository;
    }

    public static <S, VM extends BaseViewModel<S>> void d(MvvmActivity<S, VM> instance, c coreUINavigator) {
        instance.coreUINavigator = coreUINavigator;
    }
}
