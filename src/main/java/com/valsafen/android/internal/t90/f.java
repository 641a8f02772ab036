package com.valsafen.android.internal.t90;

import com.dravono.apps.feature.exhibitors.ExhibitorsCarouselFragment;

/** Member injector of ExhibitorsCarouselFragment; the fragment component implements it (Hilt_ExhibitorsCarouselFragment). */
public interface f {
    void P0(ExhibitorsCarouselFragment fragment);
}
