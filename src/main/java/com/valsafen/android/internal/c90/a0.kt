package com.valsafen.android.internal.c90

/** Tracks which views of a community or event are shown. */
class a0
