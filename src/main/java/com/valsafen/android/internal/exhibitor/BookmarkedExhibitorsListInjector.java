package com.valsafen.android.internal.exhibitor;

import com.dravono.apps.feature.myvisits.exhibitor.BookmarkedExhibitorsListFragment;

/** Entry point through which the fragment component injects {@link BookmarkedExhibitorsListFragment}. */
public interface BookmarkedExhibitorsListInjector {
    void inject(BookmarkedExhibitorsListFragment fragment);
}
