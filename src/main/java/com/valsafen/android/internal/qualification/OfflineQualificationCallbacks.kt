package com.valsafen.android.internal.qualification

/** What the offline qualification's rating, tags and notes report. */
data class OfflineQualificationCallbacks(
    val onRatingChanged: (Int) -> Unit,
    val onTagSubmitted: (String) -> Unit,
    val onTagRemoved: (String) -> Unit,
    val onNotesChanged: (String) -> Unit,
)
