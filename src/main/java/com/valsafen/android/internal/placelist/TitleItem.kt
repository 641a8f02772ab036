/*
 * A title row of a place list, carrying its text.
 */
package com.valsafen.android.internal.placelist

data class TitleItem(val title: String) : PlaceListItem
