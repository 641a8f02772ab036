package com.valsafen.android.internal.people;

import com.dravono.apps.feature.people.list.list.OnlinePeopleListFragment;
import com.valsafen.android.internal.codegen.OriginatingElement;
import com.valsafen.android.internal.components.FragmentComponent;
import com.valsafen.android.internal.entrypoint.GeneratedEntryPoint;
import com.valsafen.android.internal.hilt.InstallIn;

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
   * Fills the fragment's injected fields from the fragment component; the fragment must be
   * attached before injection runs.
   */
  void inject(OnlinePeopleListFragment fragment);
}
