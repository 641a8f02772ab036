package com.valsafen.android.internal.ba0;

import com.dravono.apps.feature.exhibitors.members.ExhibitorMembersFragment;

/** Member injector of ExhibitorMembersFragment; the fragment component implements it (Hilt_ExhibitorMembersFragment). */
public interface a {
    void L(ExhibitorMembersFragment fragment);
}
