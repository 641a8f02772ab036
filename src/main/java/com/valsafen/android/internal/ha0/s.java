package com.valsafen.android.internal.ha0;

import com.dravono.apps.feature.items.details.ProductsCarouselFragment;

/** Member injector of ProductsCarouselFragment; the fragment component implements it (Hilt_ProductsCarouselFragment). */
public interface s {
    void d0(ProductsCarouselFragment fragment);
}
