/*
 * Turns a list of program list items into pager pages and their tab views. createFragment builds
 * one ProgramListFragment per position. createItemView builds the matching tab: a date cell for
 * DateItem entries and a title cell for TitleItem entries. containsItem and getItemId both derive
 * ids through toStableId on each item's id, so the pager can match existing fragments to items.
 * The date cell's upper label depends on how many months the whole list spans, so every tab is
 * laid out the same way.
 */
package com.dravono.apps.feature.sessions.list

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.dravono.apps.core.data.model.ContentContext
import com.valsafen.android.internal.adapter.ListPagerAdapter
import com.valsafen.android.internal.databinding.DateItemBinding
import com.valsafen.android.internal.databinding.TitleItemBinding
import com.valsafen.android.internal.theme.ProductColoring
import com.valsafen.android.internal.util.toStableId
import com.valsafen.android.internal.viewmode.DateItem
import com.valsafen.android.internal.viewmode.ProgramListItem
import com.valsafen.android.internal.viewmode.TitleItem
import com.valsafen.android.internal.views.HasRootView
import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.util.Locale

internal class ProgramViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val viewId: String,
    private val contentContext: ContentContext
) : ListPagerAdapter<ProgramListItem>(fragmentManager, lifecycle) {
    /**
     * Recomputed on each read. Non-date items share the null key, so March and April dates give 2
     * keys (false), and March dates plus one title item also give 2 keys (false).
     */
    private val hasSingleMonth: Boolean
        get() {
            // Items without a date all count as one group
            return items.distinctBy { item -> (item as? DateItem)?.date()?.month }.size <= 1
        }

    override fun containsItem(itemId: Long): Boolean {
        return items.any { itemId == it.id().toStableId() }
    }

    override fun getItemId(position: Int): Long {
        // An out-of-range position yields -1L instead of throwing.
        return (items.getOrNull(position)?.id())?.toStableId() ?: -1L
    }

    override fun createFragment(position: Int): ProgramListFragment {
        // Items that are not DateItem still need a date for the page, so they get the current
        // time.
        val date = (items[position] as? DateItem)?.date() ?: ZonedDateTime.now()
        return ProgramListFragment.newInstance(viewId, contentContext, date, items[position])
    }

    @SuppressLint("InflateParams")
    fun createItemView(context: Context, position: Int, coloring: ProductColoring): View {
        // Inflated with no parent and without attaching, which is why the InflateParams lint check
        // is suppressed; the caller must attach the returned root.
        val binding: HasRootView = if (items[position] is DateItem) DateItemBinding.inflate(
            LayoutInflater.from(
                context
            ), null, false
        ) else TitleItemBinding.inflate(LayoutInflater.from(context), null, false)

        // Value to display date fields
        val date = (items[position] as? DateItem)?.date()
        // Binding type follows item type, so this branch runs only for date items that actually
        // return a date.
        if (date != null && binding is DateItemBinding) {
            // If there is only one month for all the dates, we only display the day of the week, not the month
            // If there are at least 2 months present, then we only display month
            binding.monthView.text = when (hasSingleMonth) {
                true -> date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())
                false -> date.month.getDisplayName(TextStyle.SHORT, Locale.getDefault())
            }
            // Only the upper label takes the product colour; the day number keeps its layout
            // colour.
            binding.monthView.setTextColor(coloring.h())
            binding.dayOfMonthView.text = date.dayOfMonth.toString()
        }

        // Value to display the group label
        val title = (items[position] as? TitleItem)?.title()
        // Title items whose title() is null keep the layout's default text.
        if (title != null && binding is TitleItemBinding) {
            binding.titleView.text = title
        }
        return binding.getRoot()
    }
}
