package com.valsafen.android.internal.domain

import javax.inject.Inject

/** UseCaseModule's binding for [ProfileUseCase]; no caller in the tree uses a member of it yet. */
class ProfileRepository @Inject constructor() : ProfileUseCase
