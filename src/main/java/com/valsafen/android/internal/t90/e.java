package com.valsafen.android.internal.t90;

import com.dravono.apps.feature.exhibitors.ExhibitorsActivity;

/** Member injector of ExhibitorsActivity; the activity component implements it (Hilt_ExhibitorsActivity). */
public interface e {
    void l(ExhibitorsActivity activity);
}
