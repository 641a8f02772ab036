package com.valsafen.android.internal.e70

import javax.inject.Inject

/** Builds deep links to the app's screens; injected into the person screen. */
class o @Inject constructor()
