/*
 * Shows the given accounts as rows. updateItems and updateColoring replace the adapter's state and
 * rebind every row. onBindViewHolder fills each row from the account at its position and wires a
 * tap on the row to onSelected.
 */
package com.dravono.apps.feature.chat.list.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.valsafen.android.internal.theme.ProductColoring

/** The account picker's rows: each account's name and unread count; a tap selects it. */
class AccountSelectionAdapter(private val onSelected: (Account) -> Unit) :
    RecyclerView.Adapter<AccountSelectionAdapter.AccountViewHolder>() {

    private var accounts: List<Account> = emptyList()
    /**
     * Null until updateColoring runs. Once set it cannot return to null, since updateColoring only
     * takes a non-null value.
     */
    private var coloring: ProductColoring? = null

    fun updateItems(items: List<Account>) {
        accounts = items
        // notifyDataSetChanged rebinds all rows; the list passed in is held as given.
        notifyDataSetChanged()
    }

    fun updateColoring(coloring: ProductColoring) {
        this.coloring = coloring
        notifyDataSetChanged()
    }

    override fun getItemCount() = accounts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AccountViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_account, parent, false))

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val account = accounts[position]
        holder.name.text = account.name
        // Until a coloring arrives, the name keeps the layout's own text colour.
        coloring?.let { holder.name.setTextColor(it.h()) }
        // The count view shows only when n() is above zero, e.g. n() of 0 hides it and 3 shows
        // "3".
        holder.unread.isVisible = account.n() > 0
        holder.unread.text = account.n().toString()
        // The lambda captures this row's account, so a recycled holder gets a new listener for the
        // account it is rebound to.
        holder.itemView.setOnClickListener { onSelected(account) }
    }

    class AccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = ViewCompat.requireViewById<TextView>(view, R.id.accountName)
        val unread: TextView = ViewCompat.requireViewById<TextView>(view, R.id.accountUnreadCount)
    }
}
