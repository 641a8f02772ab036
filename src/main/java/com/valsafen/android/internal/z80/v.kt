package com.valsafen.android.internal.z80

/** What the community screen's navigator (f) is built with. */
class v
