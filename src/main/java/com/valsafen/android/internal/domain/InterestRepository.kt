package com.valsafen.android.internal.domain

import javax.inject.Inject

/** UseCaseModule's binding for [InterestUseCase]; no caller in the tree uses a member of it yet. */
class InterestRepository @Inject constructor() : InterestUseCase
