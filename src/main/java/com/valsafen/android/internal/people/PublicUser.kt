package com.valsafen.android.internal.people

import com.valsafen.android.internal.connections.ConnectionRequest
import com.valsafen.android.internal.paging.PagedData
import com.valsafen.android.internal.socialnetwork.SocialNetwork
import com.valsafen.android.internal.user.BasicUserInfo

/** A person the viewer is not connected to. */
data class PublicUser(
    val personData: PublicPersonData,
    val pendingConnectionRequests: List<ConnectionRequest>,
    val socialNetworks: List<SocialNetwork>?,
    val commonConnections: PagedData<BasicUserInfo>,
)
