package com.valsafen.android.internal.j90

/** One item of the event home's list. */
interface h
