package com.valsafen.android.internal.jf0

/** The analytics of the community and event screens. */
class b
