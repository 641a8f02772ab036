package com.valsafen.android.internal.scanoffline;

import com.dravono.apps.feature.scan.offline.OfflineQrScanFragment;

/** Injects the sheet that confirms a scan saved offline. */
public interface OfflineQrScanFragmentInjector {
  void inject(OfflineQrScanFragment fragment);
}
