/*
 * Declares the one method through which a ScansCarouselFragment gets its members injected, and its
 * annotations name that fragment as the top-level class.
 */
package com.valsafen.android.internal.offlinescan;

import com.dravono.apps.feature.scan.offline.details.ScansCarouselFragment;

@com.valsafen.android.internal.ml0.a(
    topLevelClass = ScansCarouselFragment.class
)
@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.c.class)
public interface ScansCarouselFragmentInjector {
  void injectScansCarouselFragment(ScansCarouselFragment fragment);
}
