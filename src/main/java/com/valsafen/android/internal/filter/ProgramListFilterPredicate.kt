package com.valsafen.android.internal.filter

/** What the sessions of a program list must match: a time span, a type, and the label of the list. */
data class ProgramListFilterPredicate(
    val predicateInDateInterval: DateInterval,
    val predicateType: String?,
    val predicateEventDiscriminator: String,
)
