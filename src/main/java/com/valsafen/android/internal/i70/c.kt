package com.valsafen.android.internal.i70

import java.util.Locale

/** Gives the date formatter for the current locale. */
class c {
    fun b(): b = b(Locale.getDefault())
}
