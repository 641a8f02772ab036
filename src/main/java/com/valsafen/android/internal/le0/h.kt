package com.valsafen.android.internal.le0

import com.valsafen.android.internal.ej.d
import com.valsafen.android.internal.ej.e

/** The location provider the floor plan view is set up with: it registers the view's listener and starts the delayed provider. */
class h(private val register: k, private val provider: g) : d {
    override fun a(listener: e) {
        register.a(listener)
        provider.b()
    }

    override fun b() = provider.c()
}
