/*
 * Shows the paged items of OnlinePeopleViewModel for one content context and view id, both read
 * from the arguments that newInstance writes. The view model is configured with these arguments
 * when created. The paging adapter turns each item into a row with a name and details.
 */
package com.dravono.apps.feature.people.list.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.feature.people.R
import com.valsafen.android.internal.adapter.PagingAdapter
import com.valsafen.android.internal.connections.ConnectionsItem
import com.valsafen.android.internal.list.ListViewModelBase
import com.valsafen.android.internal.people.OnlinePeopleViewModel
import dagger.hilt.android.AndroidEntryPoint

/** The people of a list view who are online now. */
@AndroidEntryPoint
class OnlinePeopleListFragment :
    Hilt_OnlinePeopleListFragment<ConnectionsItem, ListViewModelBase<ConnectionsItem>, OnlinePeopleViewModel>() {

    /**
     * Items that are not ConnectionsItem.Person bind as a row with an empty name and empty
     * details.
     */
    override val adapter = object : PagingAdapter<ConnectionsItem, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_person, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val person = (items[position] as? ConnectionsItem.Person)?.info
            // The !! requires item_person to contain personName and personDetails; a missing id
            // throws when the row binds.
            holder.itemView.findViewById<TextView>(R.id.personName)!!.text = person?.name.orEmpty()
            holder.itemView.findViewById<TextView>(R.id.personDetails)!!.text = person?.details.orEmpty()
        }
    }

    /**
     * The empty view's title and message use the same string.
     */
    override val emptyTitleRes: Int get() = R.string.people_online_empty
    override val emptyMessageRes: Int get() = R.string.people_online_empty

    override fun createViewModel(): OnlinePeopleViewModel =
        ViewModelProvider(this)[OnlinePeopleViewModel::class.java].also {
            val args = requireArguments()
            // Both arguments are required: a missing view id or context throws
            // IllegalArgumentException.
            it.configure(
                requireNotNull(args.getString(ARG_VIEW_ID)),
                requireNotNull(BundleCompat.getParcelable(args, ARG_CONTEXT, ContentContext::class.java)),
            )
        }

    companion object {
        private const val ARG_CONTEXT = "contentContext"
        private const val ARG_VIEW_ID = "viewId"

        /**
         * Writes the two keys that createViewModel reads back.
         */
        fun newInstance(contentContext: ContentContext, viewId: String) = OnlinePeopleListFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_CONTEXT, contentContext)
                putString(ARG_VIEW_ID, viewId)
            }
        }
    }
}
