package com.valsafen.android.internal.criteria;

import com.dravono.apps.feature.people.list.criteria.SearchCriteriaFragment;

/** Injector of the matchmaking criteria screen (SearchCriteriaFragment_GeneratedInjector). */
public interface SearchCriteriaFragmentInjector {
    void inject(SearchCriteriaFragment searchCriteriaFragment);
}
