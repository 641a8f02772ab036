package com.valsafen.android.internal.domain

import javax.inject.Inject

/** UseCaseModule's binding for [HomeUseCase]; no caller in the tree uses a member of it yet. */
class HomeRepository @Inject constructor() : HomeUseCase
