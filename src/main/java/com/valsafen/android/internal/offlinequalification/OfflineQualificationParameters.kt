package com.valsafen.android.internal.offlinequalification

/** Which scan the offline qualification is for: the scan made offline [offlineScanId] in the device store. */
data class OfflineQualificationParameters(val offlineScanId: Long)
