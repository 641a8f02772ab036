package com.valsafen.android.internal.domain

import javax.inject.Inject

/** UseCaseModule's binding for [NotificationUseCase]; no caller in the tree uses a member of it yet. */
class NotificationRepository @Inject constructor() : NotificationUseCase
