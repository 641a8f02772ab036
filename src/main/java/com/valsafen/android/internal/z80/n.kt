package com.valsafen.android.internal.z80

/** The community screen's repository, as its loader (l) is built with. */
class n
