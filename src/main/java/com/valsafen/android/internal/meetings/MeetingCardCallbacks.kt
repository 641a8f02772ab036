package com.valsafen.android.internal.meetings

/** What a meeting card reports to its screen; a screen overrides what it handles. */
interface MeetingCardCallbacks
