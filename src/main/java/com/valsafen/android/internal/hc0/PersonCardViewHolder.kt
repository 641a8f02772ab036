/*
 * Turns a Card into views on each bind. The title comes from its string resource or its text and
 * is hidden when it ends up empty. The rows container is emptied and refilled with one new
 * TextView per row, and a row with a box is wrapped with a CheckBox in a horizontal LinearLayout.
 * Rows with a click handler are drawn in the accent color and the rest in the text color.
 */
package com.valsafen.android.internal.hc0

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.dravono.apps.feature.people.R
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.recycler.ItemViewHolder

/** A card of a person's profile: a title (a string resource or text) and rows, each maybe tappable. */
class PersonCardViewHolder(view: View) : ItemViewHolder<PersonCardViewHolder.Card>(view) {

    class Card(@StringRes val titleRes: Int?, val title: String?, val rows: List<Row>, val onEdit: (() -> Unit)? = null)

    /** A row; with [box], a check box beside it that reports its new state to [onBox]. */
    class Row(
        val text: String?,
        @StringRes val textRes: Int? = null,
        val box: Boolean? = null,
        val onBox: ((Boolean) -> Unit)? = null,
        val onClick: ((Context) -> Unit)? = null,
    ) {
        /**
         * Builds a tappable row from a resource alone: the text stays null so the resource is
         * shown, and the click ignores the Context it is handed.
         */
        constructor(@StringRes textRes: Int, onClick: () -> Unit) : this(null, textRes, onClick = { _ -> onClick() })
    }

    /**
     * The `!!` lookups fail at construction if the inflated layout lacks either id.
     */
    private val title = view.findViewById<TextView>(R.id.cardTitle)!!
    private val rows = view.findViewById<LinearLayout>(R.id.cardRows)!!

    override fun bind(item: Card, coloring: ProductColoring) {
        super.bind(item, coloring)
        // A title resource wins over title text. With neither, the text is null and the title is
        // hidden just below.
        title.text = item.titleRes?.let { itemView.context.getString(it) } ?: item.title
        title.isVisible = !title.text.isNullOrEmpty()
        title.setTextColor(coloring.primaryColor)
        // A card without onEdit clears any listener a previous card left on this recycled title.
        item.onEdit?.let { edit -> title.setOnClickListener { edit() } } ?: title.setOnClickListener(null)
        // Rows are rebuilt from scratch on each bind, so a recycled holder never keeps the
        // previous card's rows or their listeners.
        rows.removeAllViews()
        item.rows.forEach { row ->
            val line = TextView(itemView.context).apply {
                text = row.textRes?.let { context.getString(it) } ?: row.text
                setTextColor(if (row.onClick != null) coloring.accentColor else coloring.textColor)
                setPadding(0, PADDING, 0, PADDING)
                row.onClick?.let { click -> setOnClickListener { click(context) } }
            }
            // A row without a box is added as the bare line, and the loop moves on to the next
            // row.
            val box = row.box ?: return@forEach rows.addView(line)
            rows.addView(LinearLayout(itemView.context).apply {
                // Zero width with weight 1 gives the text all the width left beside the check box.
                addView(line, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                addView(CheckBox(context).apply {
                    isChecked = box
                    // The listener is set after isChecked, so setting the initial state reports
                    // nothing to onBox.
                    setOnCheckedChangeListener { _, checked -> row.onBox?.invoke(checked) }
                })
            })
        }
    }

    private companion object {
        /**
         * The top and bottom padding of each row, which setPadding takes as pixels.
         */
        const val PADDING = 12
    }
}
