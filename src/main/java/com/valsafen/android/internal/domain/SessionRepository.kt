package com.valsafen.android.internal.domain

import javax.inject.Inject

/** UseCaseModule's binding for [SessionUseCase]; no caller in the tree uses a member of it yet. */
class SessionRepository @Inject constructor() : SessionUseCase
