package com.valsafen.android.internal.models

/** One part of a loaded meeting, in the order its screen shows them. */
interface MeetingItem
