/*
 * Binds each list item to a row showing name, booth and a bookmark box, and passes row and box
 * taps to its Listener. Items that are not exhibitor rows bind as blank rows with the box
 * invisible.
 */
package com.dravono.apps.feature.exhibitors.list

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.feature.exhibitors.R
import com.valsafen.android.internal.adapter.PagingAdapter
import com.valsafen.android.internal.h40.a
import com.valsafen.android.internal.h40.m

/** Rows of an exhibitor list: name, booth and bookmark; loading rows stay blank. */
open class ExhibitorsAdapter(private val listener: Listener) : PagingAdapter<m, RecyclerView.ViewHolder>() {

    interface Listener {
        fun onExhibitorClicked(exhibitor: a, allExhibitors: List<a>, index: Int)
        fun onExhibitorBookmarkClicked(exhibitor: a)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_exhibitor, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        // Items of another type, such as loading rows, give null here and bind blank.
        val exhibitor = items[position] as? a
        view.findViewById<TextView>(R.id.exhibitorName)!!.text = exhibitor?.name.orEmpty()
        view.findViewById<TextView>(R.id.exhibitorBooth)!!.text = exhibitor?.booth.orEmpty()
        val bookmark = view.findViewById<CheckBox>(R.id.exhibitorBookmark)!!
        // INVISIBLE, unlike GONE, keeps the box's space, so blank rows keep the same layout as
        // exhibitor rows.
        bookmark.visibility = if (exhibitor == null) android.view.View.INVISIBLE else android.view.View.VISIBLE
        bookmark.isChecked = exhibitor?.p()?.isBookmarked == true
        // The box is tinted with the accent colour only when coloring is set.
        coloring?.let { bookmark.buttonTintList = ColorStateList.valueOf(it.accentColor) }
        // The box shows the stored bookmark: a tap asks for the change, and the next bind shows it.
        bookmark.setOnClickListener {
            // A CheckBox toggles itself before its click listener runs. Setting it back here keeps
            // it on the stored value rather than the tapped one.
            bookmark.isChecked = exhibitor?.p()?.isBookmarked == true
            exhibitor?.let(listener::onExhibitorBookmarkClicked)
        }
        view.setOnClickListener {
            exhibitor ?: return@setOnClickListener
            // The index counts only exhibitor rows. In [row A, loading row, row B], a tap on B
            // gives index 1, its place in the list passed on.
            val exhibitors = items.filterIsInstance<a>()
            listener.onExhibitorClicked(exhibitor, exhibitors, exhibitors.indexOf(exhibitor))
        }
    }
}
