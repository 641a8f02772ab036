/*
 * Compares conflict rows by full equality in both checks, so DiffUtil treats any row whose fields
 * changed as removed and reinserted, not updated in place.
 */
package com.valsafen.android.internal.p60

import androidx.recyclerview.widget.DiffUtil
import com.valsafen.android.internal.schedule.ScheduleItem as ConflictItem

internal class ConflictDiffCallback : DiffUtil.ItemCallback<ConflictItem>() {

    override fun areItemsTheSame(oldItem: ConflictItem, newItem: ConflictItem): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(
        oldItem: ConflictItem,
        newItem: ConflictItem
    ): Boolean = oldItem == newItem
}
