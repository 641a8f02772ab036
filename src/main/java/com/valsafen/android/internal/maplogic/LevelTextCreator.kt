/*
 * Builds the displayed floor label from a localized level word and either a floor name or the
 * floor number.
 */
package com.valsafen.android.internal.maplogic

import com.valsafen.android.internal.mapresources.R
import com.valsafen.android.internal.resources.StringResourceProvider
import javax.inject.Inject

class LevelTextCreator @Inject constructor(
    private val stringResourceProvider: StringResourceProvider,
) {
    fun formatFloorLabel(floorName: String?, floor: Int): String {
        // A non-null floor name wins even when it is empty. For example, a null name and floor 3
        // give the localized label, a space, then "3".
        val floorLabel = floorName ?: floor.toString()
        val localizedLabel = stringResourceProvider.getString(R.string.level_label)
        return "$localizedLabel $floorLabel"
    }
}
