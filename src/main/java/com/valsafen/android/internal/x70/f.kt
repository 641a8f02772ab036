package com.valsafen.android.internal.x70

import android.content.Context
import android.content.Intent

/** Opens the people a chat names. */
interface f {
    /** The profile of user [userId]. */
    fun n(context: Context, userId: String): Intent

    /** The profile of [user]. */
    fun j(context: Context, user: com.valsafen.android.internal.u60.h): Intent
}
