package com.valsafen.android.internal.chatdomain

import com.valsafen.android.internal.chatmodel.ExhibitorItem
import javax.inject.Inject

/** A tapped exhibitor member of the channel opens the exhibitor; one that is not a member opens nothing. */
class ExhibitorClickUseCase @Inject constructor() {
    fun handleClick(exhibitor: ExhibitorItem?): ExhibitorClickResult =
        exhibitor?.let { ExhibitorClickResult.Success(it.id, it.eventId) } ?: ExhibitorClickResult.Error(false, null)
}
