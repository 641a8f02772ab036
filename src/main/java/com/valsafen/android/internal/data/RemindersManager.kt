package com.valsafen.android.internal.data

import javax.inject.Inject
import javax.inject.Singleton

/** Handed to the welcome screen's view model; nothing in the tree calls a member yet. */
@Singleton
class RemindersManager @Inject constructor()
