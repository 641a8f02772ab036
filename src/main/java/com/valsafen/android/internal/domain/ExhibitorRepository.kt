package com.valsafen.android.internal.domain

import javax.inject.Inject

/** UseCaseModule's binding for [ExhibitorUseCase]; no caller in the tree uses a member of it yet. */
class ExhibitorRepository @Inject constructor() : ExhibitorUseCase
