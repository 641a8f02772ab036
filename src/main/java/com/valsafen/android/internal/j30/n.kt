package com.valsafen.android.internal.j30

/** A live stream (an HLS playlist): it has no frame to show before it plays. */
class n(url: String) : d(url)
