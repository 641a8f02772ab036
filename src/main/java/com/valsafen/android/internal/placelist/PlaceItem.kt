/*
 * A place row of a place list, carrying one Place.
 */
package com.valsafen.android.internal.placelist

import com.dravono.apps.feature.myvisits.meet.Place

data class PlaceItem(val place: Place) : PlaceListItem
