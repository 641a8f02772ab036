/*
 * Event for the positive button, carrying its meeting id; unlike the negative event, it is public.
 */
package com.valsafen.android.internal.p60

data class OnClickPositiveButton(
    val meetingId: String
) : ConflictEvent()
