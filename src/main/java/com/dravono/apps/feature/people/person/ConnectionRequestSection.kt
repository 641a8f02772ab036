/*
 * Person section describing a connection request, defaulting to the request-sent title and
 * confirmed status.
 */
package com.dravono.apps.feature.people.person

import com.dravono.apps.feature.people.R
import androidx.annotation.StringRes
import com.valsafen.android.internal.connection.ConnectionStatus

data class ConnectionRequestSection(
    val requestId: String?,
    @StringRes val title: Int = R.string.people_person_requestSent,
    val status: ConnectionStatus? = ConnectionStatus.CONFIRMED,
    val message: String?,
    val isLoading: Boolean = false,
) : PersonSection() {

    override var stability: Int = 0
        private set

    /**
     * Id is the title resource number as text, so sections with equal titles share an id.
     */
    override val id: String
        get() = title.toString()
}
