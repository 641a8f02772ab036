package com.valsafen.android.internal.data

/** Bound to [com.valsafen.android.internal.data.SessionRateCommunicator] in UseCaseModule. No caller in the tree uses a member of it yet. */
interface NotificationStore
