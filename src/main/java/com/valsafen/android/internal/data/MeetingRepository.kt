package com.valsafen.android.internal.data

import com.valsafen.android.internal.domain.NotificationCache
import javax.inject.Inject

/** UseCaseModule's binding for [NotificationCache]; no caller in the tree uses a member of it yet. */
class MeetingRepository @Inject constructor() : NotificationCache
