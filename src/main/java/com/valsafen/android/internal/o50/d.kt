package com.valsafen.android.internal.o50

/** Keeps the screen context (the community or event shown) for the screens opened from it. */
class d
