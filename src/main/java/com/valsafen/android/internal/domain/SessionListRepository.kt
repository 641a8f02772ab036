package com.valsafen.android.internal.domain

import javax.inject.Inject

/** UseCaseModule's binding for [SessionListUseCase]; no caller in the tree uses a member of it yet. */
class SessionListRepository @Inject constructor() : SessionListUseCase
