package com.valsafen.android.internal.cd0

/** The session's actions besides bookmarking and joining: a seat, the waiting list, the replay. */
enum class c { Register, WaitingList, Replay }
