package com.valsafen.android.internal.fb0

import com.valsafen.android.internal.g30.c
import java.time.format.TextStyle
import java.util.Locale

/** The line that names the time zone the slots are shown in. */
class o {
    fun a(setting: c): String = setting.a().getDisplayName(TextStyle.FULL, Locale.getDefault())
}
