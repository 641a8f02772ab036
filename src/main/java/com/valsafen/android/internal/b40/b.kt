package com.valsafen.android.internal.b40

import com.valsafen.android.internal.injection.LocaleContextWrapper

/** Entry point of the application component that gives activities their locale context. */
internal interface b {
    fun generator(): LocaleContextWrapper
}
