package com.dravono.apps.feature.community.list

import com.valsafen.android.internal.i50.e

/** The community list: the communities loaded so far. */
data class CommunityListState(
    override val items: List<Community>,
    override val refreshing: Boolean,
    override val error: Throwable?,
) : e<Community>
