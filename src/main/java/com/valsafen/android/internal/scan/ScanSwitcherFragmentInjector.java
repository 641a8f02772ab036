/*
 * Declares a Hilt entry point in the fragment component through which a ScanSwitcherFragment is
 * passed to injectFragment for member injection.
 */
package com.valsafen.android.internal.scan;

import com.dravono.apps.feature.scan.base.ScanSwitcherFragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = ScanSwitcherFragment.class
)
@GeneratedEntryPoint
public abstract interface ScanSwitcherFragmentInjector {
  public abstract void injectFragment(ScanSwitcherFragment scanSwitcherFragment);
}
