package com.valsafen.android.internal.z80

/** The community screen's arguments, as its loader (l) and view model (p) are built with. */
class x
