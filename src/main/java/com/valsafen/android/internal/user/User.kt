/*
 * Reads the signed-in user's id from the access repository anew on every access. It is null when
 * there is no self user.
 */
package com.valsafen.android.internal.user

import com.valsafen.android.internal.access.AccessRepository
import javax.inject.Inject

/** The signed-in user. */
class User @Inject constructor(private val accessRepository: AccessRepository) {
    val id: String? get() = accessRepository.selfUser()?.userId
}
