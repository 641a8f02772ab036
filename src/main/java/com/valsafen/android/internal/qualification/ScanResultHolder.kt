package com.valsafen.android.internal.qualification

/** The qualifier forms of a scanned lead under the name the scan screen uses. */
typealias ScanResultHolder<T> = com.valsafen.android.internal.y10.f<T>
