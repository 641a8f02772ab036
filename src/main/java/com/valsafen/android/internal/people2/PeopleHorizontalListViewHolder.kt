/*
 * Inflates a horizontal people row and binds a PeopleHorizontalList into it. The nested adapter
 * receives the people and the coloring. The header title, its color and its icon come from
 * constructor values fixed at creation, not from the item. Person clicks and secondary button
 * clicks go to Callbacks, tagged with this holder's peopleType. Instances are built through
 * Factory.create, which inflates the binding without attaching it to the parent.
 */
package com.valsafen.android.internal.people2

import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.databinding.PeopleHorizontalListBinding
import com.valsafen.android.internal.extensions.context
import com.valsafen.android.internal.extensions.inflater
import com.valsafen.android.internal.model.Person2
import com.valsafen.android.internal.recycler.ItemViewHolder
import com.valsafen.android.internal.resources.R

internal class PeopleHorizontalListViewHolder private constructor(
  private val binding: PeopleHorizontalListBinding,
  private val callbacks: Callbacks,
  private val headerText: String,
  @ColorInt private val headerTextColor: Int,
  @DrawableRes private val headerIconRes: Int,
  private val peopleType: PeopleType
) : ItemViewHolder<PeopleHorizontalList>(binding.root) {

  companion object Factory {
    fun create(
      parent: ViewGroup,
      callbacks: Callbacks,
      headerText: String,
      @ColorInt headerTextColor: Int,
      @DrawableRes headerIconRes: Int,
      peopleType: PeopleType
    ): PeopleHorizontalListViewHolder = PeopleHorizontalListViewHolder(
        PeopleHorizontalListBinding.inflate(parent.inflater, parent, false),
        callbacks,
        headerText,
        headerTextColor,
        headerIconRes,
        peopleType
    )
  }

  /**
   * The nested adapter shows a top bar on each person only for the RECOMMENDED type, and its
   * clicks are relayed with peopleType added.
   */
  private val adapter = PeopleHorizontalRecyclerAdapter(
      object  : PeopleHorizontalRecyclerAdapter.AdapterCallbacks {
        override fun onPersonClick(person: Person2) {
          callbacks.onPersonClicked(person, peopleType)
        }
      },
      displayTopBar = peopleType == PeopleType.RECOMMENDED
  )

  interface Callbacks {
    fun onPersonClicked(person: Person2, peopleType: PeopleType)
    fun onSeeAllClicked(peopleType: PeopleType)
  }

  /**
   * Change animations are turned off only when the animator is a SimpleItemAnimator; other
   * animators are left unchanged.
   */
  init {
    with(binding) {
      peopleRecyclerView.adapter = adapter
      peopleRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
      (peopleRecyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }
  }

  /**
   * Example: totalCount 12 with 5 people and button text equal to see_all shows the button;
   * totalCount 5, or any other text, hides it.
   */
  override fun bindItem(item: PeopleHorizontalList, coloring: ProductColoring) {
    super.bindItem(item, coloring)

    adapter.submitList(item.people)
    adapter.setColoring(coloring)
    // This must come before the visibility check below, which reads the button text back.
    binding.secondaryActionButton.buttonText.value = item.secondaryActionText
    binding.headerTitle.text = headerText
    binding.headerTitle.setTextColor(headerTextColor)
    binding.headerIcon.setImageResource(headerIconRes)
    // The listener is replaced on every bind.
    binding.secondaryActionButton.setOnClickListener {
      callbacks.onSeeAllClicked(peopleType)
    }

    // Shown only when more people exist than are listed and the button shows the "see all" text
    binding.secondaryActionButton.isVisible =
      item.totalCount > item.people.size && binding.secondaryActionButton.buttonText.value == context.getString(R.string.see_all)
  }

}
