package com.valsafen.android.internal.data

import com.valsafen.android.internal.domain.NotesUseCase
import javax.inject.Inject

/** UseCaseModule's binding for [NotesUseCase]; no caller in the tree uses a member of it yet. */
class NotesRepository @Inject constructor() : NotesUseCase
