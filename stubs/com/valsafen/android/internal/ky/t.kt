// Replacement for a compose-destinations type under its relocated name (the served artifact has
// other names and members): written from the offline qualification's calls, on navigation-compose.
package com.valsafen.android.internal.ky

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.valsafen.android.internal.jy.g
import com.valsafen.android.internal.resources4.j

/** A destination whose screen takes arguments [T] (compose-destinations' TypedDestination, relocated). */
interface t<T> {
    /** The route's named arguments. */
    fun c(): List<j>

    @Composable
    fun g<T>.i()

    fun b(bundle: Bundle?): T

    fun a(savedStateHandle: SavedStateHandle): T

    operator fun invoke(navArgs: T): f
}
