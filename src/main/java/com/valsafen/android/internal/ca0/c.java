package com.valsafen.android.internal.ca0;

import com.dravono.apps.feature.exhibitors.places.ExhibitorLocationInitData;
import com.dravono.apps.feature.exhibitors.places.ExhibitorLocationViewModel;

/** Builds the view model of an exhibitor's places for its init data (the assisted factory's component). */
public interface c {
    ExhibitorLocationViewModel b(ExhibitorLocationInitData args);
}
