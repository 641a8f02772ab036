package com.valsafen.android.internal.program

import androidx.annotation.StringRes
import com.valsafen.android.internal.program.ui.ProgramListItem

/** A card of sessions under a title; [totalCount] sessions exist in all. */
data class ProgramCard(
    @StringRes val titleRes: Int,
    val subtitle: String?,
    val programs: List<ProgramListItem>,
    val totalCount: Int,
    val showAll: Boolean,
) {
    val id: Int get() = titleRes
}
