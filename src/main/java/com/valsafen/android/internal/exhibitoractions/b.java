package com.valsafen.android.internal.exhibitoractions;

import com.dravono.apps.feature.exhibitors.products.ExhibitorProductsFragment;

/** Member injector of ExhibitorProductsFragment; the fragment component implements it (Hilt_ExhibitorProductsFragment). */
public interface b {
    void x(ExhibitorProductsFragment fragment);
}
