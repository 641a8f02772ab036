/*
 * Shows one PersonItem as a detail card with social media, contact details and business card
 * sections, and passes taps to a Callbacks owner. The init block sets up each nested list's
 * adapter, layout and spacing once. bind then submits the item's lists and switches each header,
 * list, separator, button and explanation between VISIBLE and GONE. These choices depend on
 * whether the item is editable, which lists are non-empty and whether the card URL is non-blank.
 * An editable item keeps its sections visible even when they are empty, so the owner can fill them
 * in.
 */
package com.valsafen.android.internal.peoplerecycler

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.flexbox.FlexboxLayoutManager
import com.dravono.apps.feature.people.res.PeopleStrings
import com.dravono.apps.feature.people.person.PersonItem
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.viewutils.context
import com.valsafen.android.internal.recycler.ItemSpacingDecoration
import com.valsafen.android.internal.recycler.ItemViewHolder
import com.valsafen.android.internal.databinding.PersonDetailBinding
import com.valsafen.android.internal.details.ProgramAdapter
import com.valsafen.android.internal.socialmedia.SocialMediaAdapter
import com.valsafen.android.internal.image.ImageLoader

class PersonDetailViewHolder(
    binding: PersonDetailBinding,
    private val callbacks: Callbacks
) : ItemViewHolder<PersonItem>(binding.root) {

    /**
     * Button captions used in bind: the filled one when the matching section has entries, the
     * empty one otherwise.
     */
    private val filledLabel = context.getString(PeopleStrings.filledSectionLabel)
    private val emptyLabel = context.getString(PeopleStrings.emptySectionLabel)

    private val socialMediaRecycler: RecyclerView = binding.socialMediaRecyclerView
    private val socialMediaContainer: View = binding.socialMediaSeparator.root
    private val socialMediaHeaderView: TextView = binding.socialMediaHeader
    private val socialMediaAdapter = SocialMediaAdapter()

    private val detailsRecycler: RecyclerView = binding.detailsRecyclerView
    private val detailsContainer: View = binding.detailsSeparator.root
    private val detailsHeaderView: TextView = binding.detailsHeader
    private val detailsAdapter = ProgramAdapter()

    private val businessCardHolder: CardView = binding.businessCardHolder
    private val businessCardView: ImageView = binding.businessCard
    private val businessCardHeaderView: TextView = binding.businessCardHeader

    private val editSocialMediaButton: Button = binding.editSocialMediaButton
    private val editContactButton: Button = binding.editContactButton

    private val socialMediaExplanationView: TextView = binding.socialMediaExplanation
    private val contactExplanationView: TextView = binding.contactExplanation

    init {
        socialMediaRecycler.adapter = socialMediaAdapter
        socialMediaRecycler.addItemDecoration(ItemSpacingDecoration(context, end = 16f))
        socialMediaRecycler.layoutManager = FlexboxLayoutManager(context)

        detailsRecycler.adapter = detailsAdapter
        (detailsRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        detailsRecycler.layoutManager = LinearLayoutManager(context)
        detailsRecycler.addItemDecoration(ItemSpacingDecoration(context, start = 8f, bottom = 8f))

        editSocialMediaButton.setOnClickListener(this::onEditSocialMediaClick)
        editContactButton.setOnClickListener(this::onEditContactClick)
    }

    private fun onEditSocialMediaClick(view: View) {
        callbacks.onEditSocialMedia()
    }

    private fun onEditContactClick(view: View) {
        callbacks.onEditContact()
    }

    /**
     * A null card URL is ignored, so the callback always receives a non-null string.
     */
    private fun onBusinessCardClick(item: PersonItem, view: View) {
        item.businessCardUrl?.let { callbacks.onBusinessCardOpen(it) }
    }

    override fun bind(item: PersonItem, coloring: ProductColoring) {
        super.bind(item, coloring)
        val socialMedia = item.socialMedia
        val details = item.details
        val businessCardUrl = item.businessCardUrl

        // A null list is submitted as empty, so a recycled holder never keeps the previous
        // person's rows.
        socialMediaAdapter.submitItems(socialMedia ?: emptyList())
        val hasSocialMedia = socialMedia?.isNotEmpty() == true
        // The header and list stay visible while editable even with nothing to show, e.g. editable
        // with a null list.
        for (view in arrayOf<View>(socialMediaHeaderView, socialMediaRecycler)) {
            view.visibility = if (item.isEditable || hasSocialMedia) View.VISIBLE else View.GONE
        }
        // The separator below social media is only needed when another section follows it
        socialMediaContainer.visibility = if (item.isEditable || (hasSocialMedia && (details?.isNotEmpty() == true || businessCardUrl?.isNotBlank() == true))) View.VISIBLE else View.GONE

        detailsAdapter.submitItems(details ?: emptyList())
        // Coloring is pushed to the adapters on every bind, because a rebound holder may get a
        // different ProductColoring.
        detailsAdapter.setColoring(coloring)
        val hasDetails = details?.isNotEmpty() == true
        // The separator between details and card needs both sections; unlike the social separator
        // it ignores isEditable, so an editable item with no details stays hidden here.
        detailsContainer.visibility = if (hasDetails && businessCardUrl?.isNotBlank() == true) View.VISIBLE else View.GONE
        for (view in arrayOf<View>(detailsRecycler, detailsHeaderView)) {
            view.visibility = if (item.isEditable || hasDetails) View.VISIBLE else View.GONE
        }

        ImageLoader.load(businessCardView, businessCardUrl)
        // A blank URL counts as absent, e.g. "  " hides the card header and holder.
        val hasBusinessCard = businessCardUrl?.isNotBlank() == true
        for (view in arrayOf<View>(businessCardHeaderView, businessCardHolder)) {
            view.visibility = if (hasBusinessCard) View.VISIBLE else View.GONE
        }
        // The listener is replaced on each bind so the tap reports the item bound now, not one
        // from an earlier use of this holder.
        businessCardView.setOnClickListener { onBusinessCardClick(item, it) }

        for (view in arrayOf(editSocialMediaButton, editContactButton)) {
            view.visibility = if (item.isEditable) View.VISIBLE else View.GONE
        }
        editSocialMediaButton.text = if (hasSocialMedia) filledLabel else emptyLabel
        editContactButton.text = if (hasDetails) filledLabel else emptyLabel

        // Explanations show only for an editable, empty section, e.g. editable with no details
        // shows the contact explanation next to the empty caption.
        socialMediaExplanationView.visibility = if (item.isEditable && !hasSocialMedia) View.VISIBLE else View.GONE
        contactExplanationView.visibility = if (item.isEditable && !hasDetails) View.VISIBLE else View.GONE

        socialMediaAdapter.setColoring(coloring)
    }

    /**
     * Implemented by whoever creates the holder; each method maps to one tap handled in this
     * class.
     */
    interface Callbacks {
        fun onEditSocialMedia()
        fun onEditContact()
        fun onBusinessCardOpen(url: String)
    }
}
