/*
 * Declares a Hilt entry point in the fragment component whose single method fills the injected
 * members of a PeopleFragment.
 */
package com.valsafen.android.internal.people;

import com.dravono.apps.feature.people.list.list.PeopleFragment;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.InstallIn;

/**
 * Entry point through which the fragment component injects {@link PeopleFragment}.
 */
@OriginatingElement(
    topLevelClass = PeopleFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PeopleFragmentInjector {
  /**
   * Writes the fragment's injectable members, so it must run before the fragment uses any of them.
   */
  void inject(PeopleFragment fragment);
}
