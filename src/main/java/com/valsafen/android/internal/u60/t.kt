package com.valsafen.android.internal.u60

import com.valsafen.android.internal.cache.LoadingCacheMode

/** The web view cache mode, under its short name. */
typealias t = LoadingCacheMode
