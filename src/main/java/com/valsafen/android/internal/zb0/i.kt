package com.valsafen.android.internal.zb0

/** The person screen's name for the communicator of the user's masked profile. */
typealias i = com.valsafen.android.internal.people.MaskedPersonCommunicator
