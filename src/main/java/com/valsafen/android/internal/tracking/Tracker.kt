package com.valsafen.android.internal.tracking

import javax.inject.Inject
import javax.inject.Singleton

/** Handed to a few view model factories; nothing in the tree calls a member yet. */
@Singleton
class Tracker @Inject constructor()
