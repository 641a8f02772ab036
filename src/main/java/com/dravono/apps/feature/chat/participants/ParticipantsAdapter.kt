/*
 * Turns the inherited items list into ParticipantViewHolder rows, giving every holder the same
 * click listener that was passed to the constructor.
 */
package com.dravono.apps.feature.chat.participants

import android.view.ViewGroup
import com.valsafen.android.internal.model.Participant
import com.valsafen.android.internal.recycler.ItemAdapter

/**
 * Adapter for participants.
 */
class ParticipantsAdapter(
    private val callbacks: ParticipantViewHolder.ParticipantClickListener
) : ItemAdapter<Participant, ParticipantViewHolder>() {

    /**
     * The current coloring is passed on every bind, so rebound rows pick up a coloring set after
     * creation.
     */
    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) = holder.bind(items[position], coloring)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder =
        ParticipantViewHolder.create(parent, callbacks)
}
