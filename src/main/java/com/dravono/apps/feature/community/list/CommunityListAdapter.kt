/*
 * Binds the paged communities from PagingAdapter's items into TextView rows inflated from
 * item_community. Each row shows the community's name and, when tapped, calls the constructor's
 * callback with that community.
 */
package com.dravono.apps.feature.community.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.valsafen.android.internal.adapter.PagingAdapter

/** One row per community; a tap opens it. */
class CommunityListAdapter(private val onClick: (Community) -> Unit) :
    PagingAdapter<Community, CommunityListAdapter.ViewHolder>() {

    class ViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_community, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val community = items[position]
        holder.name.text = community.name
        /**
         * The listener is set anew on each bind, so a recycled row always reports the community it
         * now shows.
         */
        holder.name.setOnClickListener { onClick(community) }
    }
}
