package com.valsafen.android.internal.data

import javax.inject.Inject

/** UseCaseModule's binding for [NotificationStore]; no caller in the tree uses a member of it yet. */
class SessionRateCommunicator @Inject constructor() : NotificationStore
