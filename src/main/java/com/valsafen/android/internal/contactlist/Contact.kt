package com.valsafen.android.internal.contactlist

import com.valsafen.android.internal.model.ConnectionStatus
import com.valsafen.android.internal.model.Organization

/** A saved contact or lead as the list shows it. */
data class Contact(
    val id: String,
    val name: String = "",
    val lastName: String? = null,
    val jobTitle: String? = null,
    val company: String? = null,
    val imageUrl: String? = null,
    val organization: Organization? = null,
    val connectionStatus: ConnectionStatus = ConnectionStatus.NOT_CONNECTED,
) {
    /** The job title, searched besides the name. */
    fun i(): String? = jobTitle

    /** The company, searched besides the name. */
    fun m(): String? = company ?: organization?.name
}
