/*
 * Names which detail screen to open: a user by id string, or an event person held as an m value.
 */
package com.dravono.apps.feature.chat.chatroom.question

import com.valsafen.android.internal.u60.m

sealed class DetailDestination {

    data class OpenUserDetail(
        val userId: String,
    ) : DetailDestination()

    data class OpenEventPersonDetail(
        val simpleEventPerson: m,
    ) : DetailDestination()
}
