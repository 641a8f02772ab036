package com.valsafen.android.internal.p90;

import com.dravono.apps.feature.community.event.list.EventListFragment;

/** Injects the event list; implemented by the fragment component. */
public interface a {
    void k0(EventListFragment fragment);
}
