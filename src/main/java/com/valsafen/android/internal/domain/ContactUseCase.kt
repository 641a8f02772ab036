package com.valsafen.android.internal.domain

/** Bound to [com.valsafen.android.internal.domain.ContactRepository] in UseCaseModule. No caller in the tree uses a member of it yet. */
interface ContactUseCase
