package com.valsafen.android.internal.v90;

import com.dravono.apps.feature.exhibitors.details.ExhibitorFragment;

/** Member injector of ExhibitorFragment; the fragment component implements it (Hilt_ExhibitorFragment). */
public interface f {
    void s(ExhibitorFragment fragment);
}
