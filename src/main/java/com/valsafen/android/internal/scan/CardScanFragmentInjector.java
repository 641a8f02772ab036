package com.valsafen.android.internal.scan;

import com.dravono.apps.feature.scan.card.CardScanFragment;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in the fragment component so the card scan can be injected.
 */
@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = CardScanFragment.class
)
@GeneratedEntryPoint
public interface CardScanFragmentInjector {
  void injectCardScanFragment(CardScanFragment cardScanFragment);
}
