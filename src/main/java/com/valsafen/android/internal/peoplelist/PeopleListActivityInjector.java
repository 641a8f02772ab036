package com.valsafen.android.internal.peoplelist;

import com.dravono.apps.feature.people.list.PeopleListActivity;

/**
 * Entry point through which the activity component injects {@link PeopleListActivity}.
 */
public interface PeopleListActivityInjector {
    void inject(PeopleListActivity activity);
}
