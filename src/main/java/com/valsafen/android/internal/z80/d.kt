package com.valsafen.android.internal.z80

/** The community screen's state holder, over its store. */
class d(store: com.valsafen.android.internal.o90.c)
