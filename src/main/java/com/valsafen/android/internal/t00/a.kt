package com.valsafen.android.internal.t00

/** The session data that the community and program view models are built with. */
class a
