package com.valsafen.android.internal.h40

/** One row of an exhibitor list. */
interface m
