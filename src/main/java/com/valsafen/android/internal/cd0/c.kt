package com.valsafen.android.internal.cd0

/** The session's actions besides bookmarking and joining, none of which the backend offers. */
enum class c { Register, WaitingList, Replay }
