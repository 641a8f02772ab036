package com.valsafen.android.internal.answers

import com.valsafen.android.internal.domain.AnswerUseCase
import javax.inject.Inject

/** UseCaseModule's binding for [AnswerUseCase]; no caller in the tree uses a member of it yet. */
class AnswerRepository @Inject constructor() : AnswerUseCase
