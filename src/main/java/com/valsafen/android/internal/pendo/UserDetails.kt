package com.valsafen.android.internal.pendo

/**
 * Details of the identified user.
 *
 * @param userId User identifier.
 * @param firstName User's first name.
 * @param lastName User's last name.
 * @param email User's email address, or absent if none.
 * @param language User's preferred language.
 */
internal data class UserDetails(
    val userId: String,
    val firstName: String,
    val lastName: String,
    val email: String?,
    val language: String,
)
