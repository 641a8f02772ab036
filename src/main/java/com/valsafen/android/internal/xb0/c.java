package com.valsafen.android.internal.xb0;

import com.dravono.apps.feature.people.list.sort.SortTypeFragment;

/**
 * Entry point through which the fragment component injects {@link SortTypeFragment}.
 */
public interface c {
    void M0(SortTypeFragment fragment);
}
