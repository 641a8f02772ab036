/*
 * Declares the one method through which an OfflineScanFragment gets its members injected, and its
 * annotations name that fragment as the top-level class.
 */
package com.valsafen.android.internal.offlinescan;

import com.dravono.apps.feature.scan.offline.details.OfflineScanFragment;

@com.valsafen.android.internal.ml0.a(
    topLevelClass = OfflineScanFragment.class
)
@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.c.class)
public interface OfflineScanFragmentInjector {
  void injectOfflineScanFragment(OfflineScanFragment fragment);
}
