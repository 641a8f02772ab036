// Replacement for a compose-destinations type under its relocated name (the served artifact has
// other names and members): written from the offline qualification's calls, on navigation-compose.
package com.valsafen.android.internal.ky

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

/** A destination without arguments, its own direction (compose-destinations' DirectionDestinationSpec, relocated). */
interface h : t<Unit>, f {
    override fun c(): List<com.valsafen.android.internal.resources4.j> = emptyList()

    override fun b(bundle: Bundle?) = Unit

    override fun a(savedStateHandle: SavedStateHandle) = Unit

    override fun invoke(navArgs: Unit): f = this
}
