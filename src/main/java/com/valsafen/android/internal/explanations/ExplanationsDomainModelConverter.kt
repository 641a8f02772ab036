package com.valsafen.android.internal.explanations

import javax.inject.Inject

/** Turns the API's explanation texts into the notes a screen shows, leaving out blank ones. */
class ExplanationsDomainModelConverter @Inject constructor() {
    fun convert(explanations: List<String>): List<Explanation> = explanations.filter { it.isNotBlank() }.map(::Explanation)
}
