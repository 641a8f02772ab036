/*
 * Declares a Hilt entry point in the fragment component whose single method fills the injected
 * members of an OnlinePeopleListFragment from that component's bindings.
 */
package com.valsafen.android.internal.people;

import com.dravono.apps.feature.people.list.list.OnlinePeopleListFragment;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.InstallIn;

/**
 * Entry point through which the fragment component injects {@link OnlinePeopleListFragment}.
 */
@OriginatingElement(
    topLevelClass = OnlinePeopleListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OnlinePeopleListFragmentInjector {
  /**
   * Writes the fragment's injectable members, so it has to run before the fragment reads any of
   * them.
   */
  void inject(OnlinePeopleListFragment fragment);
}
