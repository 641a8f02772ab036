package com.valsafen.android.internal.people;

import com.dravono.apps.feature.people.list.list.PeopleListFragment;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.InstallIn;

/**
 * Entry point through which the fragment component injects {@link PeopleListFragment}.
 */
@OriginatingElement(
    topLevelClass = PeopleListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PeopleListFragmentInjector {
  void inject(PeopleListFragment fragment);
}
