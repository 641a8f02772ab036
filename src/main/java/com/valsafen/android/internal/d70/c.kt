package com.valsafen.android.internal.d70

import javax.inject.Inject

/** The check for permissions the user has blocked; the card scan holds one and asks nothing of it. */
class c @Inject constructor()
