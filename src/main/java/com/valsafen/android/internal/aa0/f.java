package com.valsafen.android.internal.aa0;

import com.dravono.apps.feature.exhibitors.list.ExhibitorsListFragment;

/** Member injector of ExhibitorsListFragment; the fragment component implements it (Hilt_ExhibitorsListFragment). */
public interface f {
    void j(ExhibitorsListFragment fragment);
}
