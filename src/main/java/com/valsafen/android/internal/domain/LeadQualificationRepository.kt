package com.valsafen.android.internal.domain

import javax.inject.Inject

/** UseCaseModule's binding for [LeadQualificationUseCase]; no caller in the tree uses a member of it yet. */
class LeadQualificationRepository @Inject constructor() : LeadQualificationUseCase
