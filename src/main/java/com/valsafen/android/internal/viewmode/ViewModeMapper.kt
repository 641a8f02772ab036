/*
 * Converts three separate core API view mode enums into the single internal ViewMode, so callers
 * work with one type whatever the source.
 */
package com.valsafen.android.internal.viewmode

import com.dravono.apps.android.coreapi.type.Core_EventExhibitorListViewModeEnum
import com.dravono.apps.android.coreapi.type.Core_EventPeopleListViewModeEnum
import com.dravono.apps.android.coreapi.type.Core_ViewModeEnum
import com.valsafen.android.internal.model.ViewMode
import javax.inject.Inject

/**
 * Holds no state and has an empty injectable constructor, so any instance behaves the same.
 */
class ViewModeMapper @Inject constructor() {
    fun toExhibitorViewMode(viewMode: Core_EventExhibitorListViewModeEnum): ViewMode {
        // The when has no else branch, so a new source constant stops compilation here until it is
        // mapped.
        return when (viewMode) {
            Core_EventExhibitorListViewModeEnum.LIST -> ViewMode.LIST
            Core_EventExhibitorListViewModeEnum.GRID -> ViewMode.GRID
            // UNKNOWN__ becomes UNKNOWN rather than a default layout.
            Core_EventExhibitorListViewModeEnum.UNKNOWN__ -> ViewMode.UNKNOWN
        }
    }

    fun toPeopleViewMode(viewMode: Core_EventPeopleListViewModeEnum): ViewMode {
        return when (viewMode) {
            Core_EventPeopleListViewModeEnum.LIST -> ViewMode.LIST
            Core_EventPeopleListViewModeEnum.GRID -> ViewMode.GRID
            Core_EventPeopleListViewModeEnum.UNKNOWN__ -> ViewMode.UNKNOWN
        }
    }

    fun toViewMode(viewMode: Core_ViewModeEnum): ViewMode {
        return when (viewMode) {
            Core_ViewModeEnum.LIST -> ViewMode.LIST
            Core_ViewModeEnum.GRID -> ViewMode.GRID
            Core_ViewModeEnum.UNKNOWN__ -> ViewMode.UNKNOWN
        }
    }
}
