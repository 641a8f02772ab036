package com.valsafen.android.internal.p60

/** The sheet closed without a choice. */
typealias e = OnDismiss
