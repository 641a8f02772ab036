package com.dravono.apps.feature.people.person

/** The card telling whether this person is qualified as a lead, and for which event and exhibitor. */
data class LeadQualificationSection(val leadQualification: LeadQualification) : PersonSection() {
    data class LeadQualification(
        val qualificationEvent: String?,
        val exhibitor: String?,
        val status: String,
    )
}
