/*
 * An ArrayAdapter that shows suggestion strings in item_suggestion rows and colors each row's text
 * from the product theme. updateSuggestions replaces both the adapter contents and the items list.
 * While filterEnabled is true, getFilter returns SuggestionFilter, which republishes items
 * unchanged, so the view shows what the source returned instead of filtering by the typed text.
 */
package com.valsafen.android.internal.autocomplete

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.valsafen.android.internal.extensions.getProductColoring
import com.valsafen.android.internal.n.j0

class SuggestionAdapter(
    context: Context,
    @j0 resId: Int = com.valsafen.android.internal.common.R.layout.item_suggestion
): ArrayAdapter<String>(context, resId, com.valsafen.android.internal.common.R.id.suggestion_text) {

    private var items: List<String> = emptyList()

    private val suggestionFilter = SuggestionFilter()

    /**
     * Setting a new theme redraws the list so visible rows pick up the new text color.
     */
    var theme = context.getProductColoring()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var filterEnabled: Boolean = true

    fun updateSuggestions(items: List<String>) {
        // items is kept alongside the ArrayAdapter contents because SuggestionFilter reads it, not
        // the adapter's own list.
        this.items = items

        clear()
        addAll(items)
    }

    override fun getFilter(): Filter {
        return if (filterEnabled) {
            suggestionFilter
        } else {
            // With filterEnabled false, the standard ArrayAdapter filter matches entries against
            // the typed text.
            super.getFilter()
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        (view as? TextView)?.setTextColor(theme.textColor)
        return view
    }

    // Publishes the current suggestions as they are, ignoring the constraint.
    private inner class SuggestionFilter: Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            return FilterResults().apply {
                // For example, three stored suggestions give a count of 3 for any constraint.
                count = items.size
                values = items
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // results is not read. Notifying redraws the rows from the contents that
            // updateSuggestions set.
            notifyDataSetChanged()
        }
    }
}
