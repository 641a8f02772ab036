package com.valsafen.android.internal.aa0;

import com.dravono.apps.feature.exhibitors.list.ExhibitorsFragment;

/** Member injector of ExhibitorsFragment; the fragment component implements it (Hilt_ExhibitorsFragment). */
public interface c {
    void g1(ExhibitorsFragment fragment);
}
