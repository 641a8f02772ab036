package com.valsafen.android.internal.r90;

import com.dravono.apps.feature.community.list.CommunityListFragment;

/** Injects the community list; implemented by the fragment component. */
public interface a {
    void i(CommunityListFragment fragment);
}
