package com.valsafen.android.internal.constraintlayout

/** A transition between two constraint sets. */
interface Transition
