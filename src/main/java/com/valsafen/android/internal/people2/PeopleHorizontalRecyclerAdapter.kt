/*
 * Shows Person2 entries in a horizontal list, each drawn by the user data renderer with
 * renderOptions(). Each entry gets a top bar tinted from the theme's topBarColor attribute,
 * visible only when displayTopBar is set. Clicking an item passes that person to AdapterCallbacks.
 */
package com.valsafen.android.internal.people2

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.valsafen.android.internal.databinding.PersonItemBinding
import com.valsafen.android.internal.extensions.getAttrColor
import com.valsafen.android.internal.extensions.inflater
import com.valsafen.android.internal.model.Person
import com.valsafen.android.internal.model.Person2
import com.valsafen.android.internal.recycler.ItemAdapter
import com.valsafen.android.internal.recycler.ItemViewHolder
import com.valsafen.android.internal.resources.R

class PeopleHorizontalRecyclerAdapter(
  private val callbacks: AdapterCallbacks,
  private val displayTopBar: Boolean,
) : ItemAdapter<Person2, PeopleHorizontalRecyclerAdapter.PersonViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
    val binding = PersonItemBinding.inflate(parent.inflater, parent, false)
    return PersonViewHolder(binding, callbacks)
  }

  interface AdapterCallbacks {
    fun onPersonClick(person: Person2)
  }

  override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
    val person = items[position]
    // The listener captures the person bound at this moment, so a later rebind at this position
    // replaces it.
    holder.itemView.setOnClickListener {
      callbacks.onPersonClick(person)
    }

    with(holder.binding.userDataView.userDataRenderer) {
      bind(person)
      applyOptions(renderOptions())
    }

    // The tint is resolved from the theme on every bind, even while the bar is hidden.
    holder.binding.topBar.apply {
      backgroundTintList = ColorStateList.valueOf(context.getAttrColor(R.attr.topBarColor))
      isVisible = displayTopBar
    }
  }

  inner class PersonViewHolder(
    val binding: PersonItemBinding,
    val callbacks: AdapterCallbacks,
  ) : ItemViewHolder<Person>(binding.root)
}
