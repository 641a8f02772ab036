package com.valsafen.android.internal.o90

/** The store behind the community screen's state holder (z80.d). */
class c
