package com.valsafen.android.internal.appstate

import com.valsafen.android.internal.access.AccessRepository

/** Whether someone is signed in, as the product screen asks before a bookmark. */
class SessionDataSource(private val accessRepository: AccessRepository) {
    val isLoggedIn: Boolean get() = accessRepository.isLoggedIn()
}
