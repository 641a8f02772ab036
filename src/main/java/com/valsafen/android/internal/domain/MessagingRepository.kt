package com.valsafen.android.internal.domain

import javax.inject.Inject

/** UseCaseModule's binding for [MessagingUseCase]; no caller in the tree uses a member of it yet. */
class MessagingRepository @Inject constructor() : MessagingUseCase
