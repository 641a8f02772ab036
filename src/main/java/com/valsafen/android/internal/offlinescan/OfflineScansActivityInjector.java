/*
 * Declares the one method through which an OfflineScansActivity gets its members injected, and its
 * annotations name that activity as the top-level class.
 */
package com.valsafen.android.internal.offlinescan;

import com.dravono.apps.feature.scan.offline.details.OfflineScansActivity;

@com.valsafen.android.internal.ml0.a(
    topLevelClass = OfflineScansActivity.class
)
@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.a.class)
public interface OfflineScansActivityInjector {
  void injectOfflineScansActivity(OfflineScansActivity activity);
}
