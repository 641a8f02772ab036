package com.valsafen.android.internal.meeting

/** An exhibitor taking part in a meeting. */
data class ExhibitorParticipant(val name: String, val logoUrl: String?, val subtitle: String?, val location: String?)
