package com.valsafen.android.internal.q90;

import com.dravono.apps.feature.community.home.HomeTabDecisionMakerFragment;

/** Member injector of HomeTabDecisionMakerFragment; the fragment component implements it. */
public interface b {
    void B(HomeTabDecisionMakerFragment fragment);
}
