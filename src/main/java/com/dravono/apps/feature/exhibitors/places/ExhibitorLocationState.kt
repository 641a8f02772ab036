/*
 * Holds the places to list, empty by default; getErrorText returns null, so no error text comes
 * from this state.
 */
package com.dravono.apps.feature.exhibitors.places

import com.dravono.apps.feature.myvisits.meet.Place
import com.valsafen.android.internal.injection.ErrorTextProvider

/** An exhibitor's places (booths). */
data class ExhibitorLocationState(
    val places: List<Place> = emptyList(),
) : ErrorTextProvider {
    override fun getErrorText(): String? = null
}
