package com.valsafen.android.internal.people;

import com.dravono.apps.feature.people.list.list.PeopleFragment;
import com.valsafen.android.internal.codegen.OriginatingElement;
import com.valsafen.android.internal.components.FragmentComponent;
import com.valsafen.android.internal.entrypoint.GeneratedEntryPoint;
import com.valsafen.android.internal.hilt.InstallIn;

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
   * Fills the fragment's injected fields from the fragment component.
   */
  void inject(PeopleFragment fragment);
}
