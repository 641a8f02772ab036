package com.valsafen.android.internal.j30

/** A video file, played by the page's own video element. */
class o(url: String) : d(url)
