package com.valsafen.android.internal.z80

/** Converts an event's user terms for the terms prompt of the event screen. */
class a0
