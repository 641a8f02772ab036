package com.valsafen.android.internal.scan

/** The scan error screen: the message of a failed user lookup, if any. */
data class ScanErrorState(val error: String? = null)
