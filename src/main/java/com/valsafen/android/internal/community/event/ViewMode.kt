/*
 * Lists the two layouts the event list can switch between.
 */
package com.valsafen.android.internal.community.event

enum class ViewMode {
    LIST,
    GRID
}
