/*
 * Hilt entry point installed in the fragment component. The generated component implements it to
 * run field injection on a PersonMaskFragment.
 */
package com.valsafen.android.internal.personmask;

import com.dravono.apps.feature.people.mask.PersonMaskFragment;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PersonMaskFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PersonMaskFragmentInjector {
  void injectPersonMaskFragment(PersonMaskFragment fragment);
}
