/*
 * Binds the contact info section: a context block saying when and how the connection was made,
 * plus export, print and a two-step delete. Delete starts in normal mode, where only the
 * delete-contact button is visible. Tapping it swaps in the confirm and cancel buttons, and only
 * confirm calls Callbacks.onDelete. bind resets normal mode each time, so a recycled holder never
 * opens in the confirm state. The context text combines the item date, moved into the device zone,
 * with the connection label and a note naming that zone.
 */
package com.valsafen.android.internal.peoplerecycler

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.dravono.apps.core.ui.widget.SwapTextView
import com.dravono.apps.feature.people.R
import com.dravono.apps.feature.people.person.ContactInfoSection
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.content.ThemeUtils
import com.valsafen.android.internal.databinding.ContactInfoSectionBinding
import com.valsafen.android.internal.date.DateFormat
import com.valsafen.android.internal.injection.person.ConnectionContext
import com.valsafen.android.internal.recycler.ItemViewHolder
import com.valsafen.android.internal.utils.context
import com.valsafen.android.internal.utils.format
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.util.Locale

class ContactInfoSectionViewHolder(
        binding: ContactInfoSectionBinding,
        private val callbacks: Callbacks,
) : ItemViewHolder<ContactInfoSection>(binding.root) {
    interface Callbacks {
        fun onExport(vCardUrl: String)
        fun onPrint()
        fun onDelete()
    }

    private val contextInfo: SwapTextView = binding.contextInfo
    private val contextHeader: TextView = binding.contextHeader
    private val contextView: View = binding.contextBinding.root
    private val exportButton: Button = binding.exportButton
    private val printButton: Button = binding.printButton
    private val deleteButton: Button = binding.deleteButton
    private val deleteContactButton = binding.deleteContactButton
    private val cancelDeleteButton = binding.cancelDeleteButton
    /**
     * Created once per holder and reused by formatContextDate on every bind.
     */
    private val dateFormatter = getDateFormatter()

    /**
     * These listeners don't depend on the item, so they are set once here. The export listener
     * captures item.url, so it is set in bind instead.
     */
    init {
        deleteButton.setOnClickListener { callbacks.onDelete() }
        deleteContactButton.setOnClickListener { setDeleteMode(true) }
        cancelDeleteButton.setOnClickListener { setDeleteMode(false) }
    }

    /**
     * Shows the context block and fills the connected-state string with the local date and the
     * label, followed by the time-zone note.
     */
    private fun showConnectedContext(contextDate: ZonedDateTime, connectionContext: ConnectionContext.Connected) {
        setContextVisible(true)
        contextInfo.text = context.getString(R.string.contact_context_connected, formatContextDate(contextDate), connectionContext.label + buildTimeZoneNote())
    }

    /**
     * Confirm and cancel appear together, and the delete-contact button is visible exactly when
     * they are hidden, so the two groups never show at once.
     */
    private fun setDeleteMode(isDeleteMode: Boolean) {
        listOf(cancelDeleteButton, deleteButton).forEach {
            it.visibility = if (isDeleteMode) View.VISIBLE else View.GONE
        }
        deleteContactButton.visibility = if (isDeleteMode) View.GONE else View.VISIBLE
    }

    private fun formatContextDate(contextDate: ZonedDateTime): String {
        // Keeps the same instant in the device zone. For example, 12:00 UTC shows as 14:00 on a
        // device set to UTC+2, which matches the zone named in the note.
        val zonedDate = contextDate.withZoneSameInstant(ZoneId.systemDefault())
        return dateFormatter.format(zonedDate, DateFormat.DATETIME_SHORT_YEAR)
    }

    // Appends the device time zone name, formatted into the note string.
    private fun buildTimeZoneNote() = String.format("\n\n" + context.getString(R.string.contact_context_time_zone), ZoneId.systemDefault().getDisplayName(TextStyle.FULL, Locale.getDefault()))

    /**
     * The text, header and context view are toggled together, so the block appears or disappears
     * as one unit.
     */
    private fun setContextVisible(isVisible: Boolean) {
        listOf(contextInfo, contextHeader, contextView).forEach {
            it.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Same as the connected case but uses the pending string resource.
     */
    private fun showPendingContext(contextDate: ZonedDateTime, connectionContext: ConnectionContext.Pending) {
        setContextVisible(true)
        contextInfo.text = context.getString(R.string.contact_context_pending, formatContextDate(contextDate), connectionContext.label + buildTimeZoneNote())
    }

    override fun bind(item: ContactInfoSection, coloring: ProductColoring) {
        super.bind(item, coloring)

        // The label is rebuilt on each bind by passing the string, an icon drawable, its tint
        // color and a two-space separator to the project's format extension.
        deleteContactButton.text = context.getString(R.string.delete_contact).format(
                context,
                R.drawable.ic_delete_contact,
                ThemeUtils.getColor(context, R.color.delete_contact_icon_tint),
                "  "
        )

        val date = item.date
        val connectionContext = item.context
        // The block is shown only when both date and context are non-null. Otherwise it is hidden,
        // so a recycled row doesn't keep an earlier contact's text.
        when {
            date != null && connectionContext != null -> {
                when (connectionContext) {
                    is ConnectionContext.Pending -> showPendingContext(date, connectionContext)
                    is ConnectionContext.Connected -> showConnectedContext(date, connectionContext)
                }
            }
            else -> setContextVisible(false)
        }

        exportButton.setOnClickListener { callbacks.onExport(item.url) }
        printButton.setOnClickListener { callbacks.onPrint() }
        // Returns the row to normal mode whatever state the previous item left it in.
        setDeleteMode(false)

        // Links inside the context text take the product primary color.
        contextInfo.setLinkTextColor(coloring.primaryColor)
    }
}
