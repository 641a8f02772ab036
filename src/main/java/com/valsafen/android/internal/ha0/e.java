package com.valsafen.android.internal.ha0;

import com.dravono.apps.feature.items.details.ProductCarouselActivity;

/** Member injector of ProductCarouselActivity; the activity component implements it (Hilt_ProductCarouselActivity). */
public interface e {
    void o(ProductCarouselActivity activity);
}
