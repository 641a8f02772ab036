package com.valsafen.android.internal.data

import javax.inject.Inject

/** UseCaseModule's binding for [SessionCalendarHelper]; no caller in the tree uses a member of it yet. */
class SessionBookmarkCommunicator @Inject constructor() : SessionCalendarHelper
