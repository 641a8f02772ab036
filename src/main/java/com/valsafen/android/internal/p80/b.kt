package com.valsafen.android.internal.p80

import com.dravono.apps.feature.chat.participants.ParticipantsFragment

/** Injects the participants list. */
interface b {
    fun A0(fragment: ParticipantsFragment)
}
