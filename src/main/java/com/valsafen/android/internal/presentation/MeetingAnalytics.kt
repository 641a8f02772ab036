package com.valsafen.android.internal.presentation

import javax.inject.Inject

/** Handed to the meeting view model's factory; nothing in the tree calls a member yet. */
class MeetingAnalytics @Inject constructor()
