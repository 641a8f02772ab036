package com.valsafen.android.internal.domain

import javax.inject.Inject

/** UseCaseModule's binding for [FormsUseCase]; no caller in the tree uses a member of it yet. */
class FormsRepository @Inject constructor() : FormsUseCase
