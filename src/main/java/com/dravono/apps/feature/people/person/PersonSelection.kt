/*
 * Carries one of two selectable lists, events or exhibitors, each as a StableList; a when over
 * both cases is exhaustive.
 */
package com.dravono.apps.feature.people.person

import com.valsafen.android.internal.collections.StableList
import com.valsafen.android.internal.events.Event
import com.valsafen.android.internal.exhibitors.Exhibitor

sealed class PersonSelection {

    data class OpenEventSelection(val events: StableList<Event>) : PersonSelection()

    data class ExhibitorSelection(val exhibitors: StableList<Exhibitor>) : PersonSelection()
}
