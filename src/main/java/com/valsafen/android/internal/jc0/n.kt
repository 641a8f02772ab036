package com.valsafen.android.internal.jc0

import com.dravono.apps.feature.qualifiers.QualifiableViewModelEntryPoint
import com.valsafen.android.internal.repository.LeadQualificationRepository

/** Builds the qualification form's view model for given parameters. */
class n(private val repository: LeadQualificationRepository) {
    fun b(parameters: m): QualifiableViewModelEntryPoint = QualifiableViewModelEntryPoint(parameters, repository)
}
