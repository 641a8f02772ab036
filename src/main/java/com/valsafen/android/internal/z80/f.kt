package com.valsafen.android.internal.z80

/** The community screen's navigator, as its loader (l) is built with. */
class f(dependency: v)
