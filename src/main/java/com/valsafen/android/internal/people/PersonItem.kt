package com.valsafen.android.internal.people

/** A person of a people list: the user, the name and what they do. */
data class PersonItem(
    val userId: String,
    val firstName: String,
    val lastName: String,
    val jobTitle: String?,
    val company: String?,
) {
    val name: String get() = "$firstName $lastName".trim()

    /** Job title and company, those that are known. */
    val details: String get() = listOfNotNull(jobTitle, company).filter { it.isNotEmpty() }.joinToString(", ")
}
