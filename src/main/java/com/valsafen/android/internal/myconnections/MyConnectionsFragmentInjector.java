package com.valsafen.android.internal.myconnections;

import com.dravono.apps.feature.myvisits.people.MyConnectionsFragment;

/** Entry point through which the fragment component injects {@link MyConnectionsFragment}. */
public interface MyConnectionsFragmentInjector {
    void inject(MyConnectionsFragment fragment);
}
