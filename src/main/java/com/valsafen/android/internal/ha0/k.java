package com.valsafen.android.internal.ha0;

import com.dravono.apps.feature.items.details.ProductFragment;

/** Member injector of ProductFragment; the fragment component implements it (Hilt_ProductFragment). */
public interface k {
    void q(ProductFragment fragment);
}
