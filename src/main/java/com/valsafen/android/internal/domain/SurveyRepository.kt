package com.valsafen.android.internal.domain

import javax.inject.Inject

/** UseCaseModule's binding for [SurveyUseCase]; no caller in the tree uses a member of it yet. */
class SurveyRepository @Inject constructor() : SurveyUseCase
