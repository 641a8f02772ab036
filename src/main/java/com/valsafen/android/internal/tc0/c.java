package com.valsafen.android.internal.tc0;

import com.dravono.apps.feature.scan.offline.list.OfflineScanListFragment;

/** Injects the list of the scans made offline. */
public interface c {
  void j0(OfflineScanListFragment fragment);
}
