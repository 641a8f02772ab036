package com.valsafen.android.internal.a10

import com.valsafen.android.internal.community.SelectedCommunityOrEventManager

/** The community the user has selected. */
class l0(private val manager: SelectedCommunityOrEventManager) {

    /** The selected community's id, or null when none is selected. */
    fun a(): String? = manager.selectionChanges().blockingFirst().communityId
}
