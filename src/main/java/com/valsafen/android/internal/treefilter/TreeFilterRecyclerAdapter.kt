/*
 * Shows a flattened tree of filter items in a RecyclerView, one row per item, with a tri-state
 * checkbox, a title, an optional description and an expand button. The adapter inflates each row
 * and binds it to its item and the adapter's coloring. Each holder reports checkbox changes and
 * expand toggles through Callbacks and leaves the filter data to that receiver. Indentation is
 * applied after the next layout pass, because it is capped at half the row width.
 */
package com.valsafen.android.internal.treefilter

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.TextView
import com.dravono.apps.core.ui.compose.components.TriStateCheckboxComposeView
import com.dravono.apps.core.ui.widget.SwapTextView
import com.valsafen.android.internal.ui.R
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.utils.ContextUtils
import com.valsafen.android.internal.filtermodel.ExpandState
import com.valsafen.android.internal.recycler.ItemAdapter
import com.valsafen.android.internal.recycler.ItemViewHolder
import com.valsafen.android.internal.databinding.ItemTreeFilterBinding

class TreeFilterRecyclerAdapter(
    private val callbacks: Callbacks,
) : ItemAdapter<TreeFilterItem, TreeFilterRecyclerAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(currentItems[position], coloring)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = ContextUtils.layoutInflater(parent)
        val binding = ItemTreeFilterBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(binding: ItemTreeFilterBinding) : ItemViewHolder<TreeFilterItem>(binding.root) {
        private val checkbox: TriStateCheckboxComposeView = binding.checkbox
        private val descriptionText: TextView = binding.descriptionText
        private val titleText: SwapTextView = binding.titleText
        private val collapseButton: ImageButton = binding.collapseButton
        /**
         * Read once per holder. Expandable titles use this colour, while leaf titles look up
         * textPrimary on every bind.
         */
        private val defaultTextColor: Int = ContextUtils.getColor(itemView.context, R.color.textSecondary)
        /**
         * Holds the pending one-shot padding listener, so a rebind can remove it before it applies
         * the indent level of an earlier item.
         */
        private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

        private fun onCollapseButtonClicked(item: TreeFilterItem, view: View) {
            toggleExpanded(item)
        }

        /**
         * Clicks on the title or the description toggle the checkbox on leaf rows and expand or
         * collapse every other row.
         */
        private fun onTitleClicked(item: TreeFilterItem, view: View) {
            if (item.state == ExpandState.NOT_EXPANDABLE) {
                checkbox.toggle()
            } else {
                toggleExpanded(item)
            }
        }

        /**
         * The listener removes itself after its first call, so the padding is set once per bind
         * and not on every later layout.
         */
        private fun addPaddingListener(itemLevel: Int): ViewTreeObserver.OnGlobalLayoutListener {
            val paddingListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    applyIndentPadding(itemLevel)
                    itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
            itemView.viewTreeObserver.addOnGlobalLayoutListener(paddingListener)
            return paddingListener
        }

        private fun removeLayoutListener() {
            globalLayoutListener?.let { itemView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
            globalLayoutListener = null
        }

        /**
         * Example: at a density of 2, level 3 gives 16 × 2 × 2 = 64 px. On a 100 px wide row the
         * cap is 50, so the start padding becomes 50. Level 1 gets no indent.
         */
        private fun applyIndentPadding(itemLevel: Int) {
            val maxIndent = itemView.width / 2
            val itemIndent = ContextUtils.dpToPx(itemView.context, INDENT_DP) * (itemLevel - 1)
            itemView.setPaddingRelative(itemIndent.coerceAtMost(maxIndent), itemView.paddingTop, itemView.paddingEnd, itemView.paddingBottom)
        }

        /**
         * The new direction comes from the button's current rotationX, not from item.state. A
         * rotation of 0 goes to 180, and any other value, including one partway through an
         * animation, goes back to 0.
         */
        private fun toggleExpanded(item: TreeFilterItem) {
            val newRotation = if (collapseButton.rotationX == 0f) {
                EXPANDED_ROTATION
            } else {
                0f
            }
            collapseButton.animate().setDuration(ANIMATION_DURATION_MS).rotationX(newRotation)
            callbacks.onItemExpandToggled(item)
        }

        override fun bind(item: TreeFilterItem, coloring: ProductColoring) {
            super.bind(item, coloring)

            // A recycled holder keeps its last rotation, so bind sets it directly from the item's
            // state without animating.
            val rotation = if (item.state == ExpandState.EXPANDED) EXPANDED_ROTATION else 0f
            collapseButton.rotationX = rotation

            // Clears any listener left over from the previous bind before a new one is registered.
            removeLayoutListener()

            // The indent depends on the item width, which is only known after layout
            globalLayoutListener = addPaddingListener(itemLevel = item.level)

            titleText.text = item.title
            checkbox.setCheckByCheckState(item.checkState)
            // The listener is replaced on every bind, so it always reports the item that is
            // currently bound.
            checkbox.setOnCheckedChangeListener { isChecked ->
                callbacks.onItemChecked(item, isChecked)
            }
            collapseButton.visibility = if (item.state != ExpandState.NOT_EXPANDABLE) View.VISIBLE else View.GONE
            collapseButton.setOnClickListener { view ->
                onCollapseButtonClicked(item, view)
            }

            ContextUtils.setTextOrGone(descriptionText, item.description)

            listOf(titleText, descriptionText).forEach {
                it.setOnClickListener { view ->
                    onTitleClicked(item, view)
                }
            }

            // Leaf rows get the bold appearance, textPrimary and no letter spacing. Expandable
            // rows get the regular appearance, the secondary colour and 0.025 letter spacing.
            if (item.state == ExpandState.NOT_EXPANDABLE) {
                titleText.setTextAppearance(R.style.TextAppearance_Bold)
                titleText.setTextColor(ContextUtils.getColor(itemView.context, R.color.textPrimary))
                titleText.letterSpacing = 0f
            } else {
                titleText.setTextAppearance(R.style.TextAppearance_Regular)
                titleText.setTextColor(defaultTextColor)
                titleText.letterSpacing = LETTER_SPACING
            }
            // Any state other than UNCHECKED counts as checked. So the final weight is BOLD only
            // for leaf rows that are checked or partly checked.
            val isChecked = item.checkState != CheckState.UNCHECKED
            val shouldBeBold = isChecked && item.state == ExpandState.NOT_EXPANDABLE
            val fontWeight = if (shouldBeBold) {
                Typeface.BOLD
            } else {
                Typeface.NORMAL
            }

            titleText.setTextStyle(fontWeight)
        }
    }

    /**
     * Rows are matched by id alone. Their contents match only when title, description, check
     * state, level and expand state are all equal.
     */
    override fun areItemsTheSame(oldItem: TreeFilterItem, newItem: TreeFilterItem): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: TreeFilterItem, newItem: TreeFilterItem): Boolean = newItem.title == oldItem.title &&
        newItem.description == oldItem.description &&
        newItem.checkState == oldItem.checkState &&
        newItem.level == oldItem.level &&
        newItem.state == oldItem.state

    /**
     * The receiver owns the filter data. This adapter only forwards user actions.
     */
    interface Callbacks {
        fun onItemChecked(item: TreeFilterItem, isChecked: Boolean)

        fun onItemExpandToggled(item: TreeFilterItem)
    }

    companion object {
        // Indent per nesting level, in dp
        private const val INDENT_DP = 16f
        private const val LETTER_SPACING = 0.025f
        private const val ANIMATION_DURATION_MS = 200L
        /**
         * A 180 degree flip around the X axis turns the button upside down to mark an expanded
         * row.
         */
        private const val EXPANDED_ROTATION = 180f
    }
}
