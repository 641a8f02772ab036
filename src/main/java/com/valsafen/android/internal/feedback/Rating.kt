package com.valsafen.android.internal.feedback

/** How a participant rates a meeting afterwards. */
enum class Rating { GREAT, NOT_GREAT }
