package com.valsafen.android.internal.data

import com.valsafen.android.internal.domain.AgendaUseCase
import javax.inject.Inject

/** UseCaseModule's binding for [AgendaUseCase]; no caller in the tree uses a member of it yet. */
class AgendaRepository @Inject constructor() : AgendaUseCase
