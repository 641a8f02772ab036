package com.valsafen.android.internal.meeting

/** A person taking part in a meeting. */
data class UserParticipant(val fullName: String, val jobTitle: String?, val email: String?, val profilePicUrl: String?)
