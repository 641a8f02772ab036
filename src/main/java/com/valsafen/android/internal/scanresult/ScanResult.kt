package com.valsafen.android.internal.scanresult

/** What the backend made of a scanned badge code for one event. */
sealed class ScanResult {
    /** The code named someone; each kind carries the record the scan found. */
    sealed class Success : ScanResult() {
        /** An existing connection with a user. */
        data class Connection(val data: com.valsafen.android.internal.i30.f) : Success()

        /** An event person, with or without a user account. */
        data class BasicPerson(val data: com.valsafen.android.internal.u20.c) : Success()

        /** A user, now connected. */
        data class PublicUser(val data: com.valsafen.android.internal.i30.o0) : Success()

        /** A user who is not in the scanning event. */
        data class NotFound(val data: com.valsafen.android.internal.i30.n0) : Success()
    }

    /** The backend refused the code. */
    data class Failure(val error: com.valsafen.android.internal.b30.h) : ScanResult()

    /** An answer of a kind the app does not know. */
    data object Unknown : ScanResult()
}
