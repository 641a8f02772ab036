/*
 * Groups a connected person's public data, details and contact metadata.
 */
package com.valsafen.android.internal.people

import com.valsafen.android.internal.connections.ConnectionRequest
import com.valsafen.android.internal.paging.PagedData
import com.valsafen.android.internal.user.BasicUserInfo

/** A person the viewer is connected to. */
data class Connection(
    val user: User,
    val details: PersonDetails,
    val metadata: Contact.Metadata,
) {
    /**
     * commonConnections holds one page; pageInfo.totalCount counts the whole list.
     */
    data class User(
        val personData: PublicPersonData,
        val pendingConnectionRequests: List<ConnectionRequest>,
        val commonConnections: PagedData<BasicUserInfo>,
    )
}
