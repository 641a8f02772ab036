package com.valsafen.android.internal.filter

/** The session filter state shared by the session lists. */
class SessionFilter
