/*
 * Binds one participant to a row showing its avatar, name and organization, and forwards row taps
 * to a ParticipantClickListener. Holders are built only through create, which inflates the row
 * layout against the parent. bind refreshes every view each time a row is reused.
 */
package com.dravono.apps.feature.chat.participants

import android.view.ViewGroup
import com.dravono.apps.feature.chat.databinding.ParticipantItemBinding
import com.valsafen.android.internal.extensions.layoutInflater
import com.valsafen.android.internal.image.loadImage
import com.valsafen.android.internal.model.Participant
import com.valsafen.android.internal.model.ParticipantWithDetails
import com.valsafen.android.internal.recycler.ItemViewHolder
import com.valsafen.android.internal.theme.ProductColoring
import com.valsafen.android.internal.ui.R

/**
 * Holds each participant
 */
class ParticipantViewHolder private constructor(
    binding: ParticipantItemBinding,
    private val callbacks: ParticipantClickListener
) : ItemViewHolder<Participant>(binding.root) {

    private val avatar = binding.image
    private val nameView = binding.name
    private val organizationView = binding.organization

    init {
        // item is read when the click happens, so the tap reports whichever participant was bound
        // last, not the one at construction.
        binding.root.setOnClickListener { callbacks.onParticipantClicked(item) }
    }

    override fun bind(item: Participant, coloring: ProductColoring) {
        super.bind(item, coloring)
        avatar.loadImage(
            item.avatarUrl,
            R.drawable.avatar_placeholder,
        )
        nameView.text = item.name
        // Only a ParticipantWithDetails carries an organization; for any other participant, or
        // when the profile or its data is missing, the text becomes null, which clears the value
        // left by an earlier bind of a reused row.
        organizationView.text = (item as? ParticipantWithDetails)?.profile?.data?.organization
        nameView.setTextColor(coloring.textColor)
    }

    companion object {

        fun create(parent: ViewGroup, callbacks: ParticipantClickListener): ParticipantViewHolder {
            val binding = ParticipantItemBinding.inflate(parent.layoutInflater(), parent, false)
            return ParticipantViewHolder(binding, callbacks)
        }
    }

    interface ParticipantClickListener {
        fun onParticipantClicked(participant: Participant)
    }
}
