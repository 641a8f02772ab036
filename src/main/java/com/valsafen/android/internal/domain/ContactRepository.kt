package com.valsafen.android.internal.domain

import javax.inject.Inject

/** UseCaseModule's binding for [ContactUseCase]; no caller in the tree uses a member of it yet. */
class ContactRepository @Inject constructor() : ContactUseCase
