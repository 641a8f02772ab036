/*
 * Shows one item as a square TextView thumbnail whose text comes from item.c() and whose
 * background tint depends on whether the item is an e. The create function sizes the root view to
 * an eighth of the parent's width before wrapping the binding. The click listener set in init
 * reports whatever g0() returns when the click happens.
 */
package com.dravono.apps.feature.chat.video.render

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import com.valsafen.android.internal.e70.c1
import com.valsafen.android.internal.i80.v0
import com.valsafen.android.internal.q80.e
import com.valsafen.android.internal.q80.j

class VideoParticipantThumbnailViewHolder private constructor(
    binding: v0,
    callbacks: ParticipantClickListener,
) : com.valsafen.android.internal.k50.b<j>(binding.root) {

    private val textView: TextView = binding.b

    private val defaultTint = c1.I0(Color.parseColor("#1f5103"))
    private val placeholderTint = c1.I0(Color.parseColor("#303030"))

    init {
        textView.setOnClickListener {
            callbacks.onParticipantClicked(g0())
        }
    }

    override fun d0(item: j, coloring: com.valsafen.android.internal.b50.a) {
        super.d0(item, coloring)

        textView.text = item.c()
        // Items that are an e get placeholderTint and all other items get defaultTint.
        textView.backgroundTintList = if (item is e) {
            placeholderTint
        } else {
            defaultTint
        }
    }

    interface ParticipantClickListener {
        fun onParticipantClicked(item: j)
    }

    companion object {

        fun create(
            parent: ViewGroup,
            callbacks: ParticipantClickListener,
        ): VideoParticipantThumbnailViewHolder {
            // Integer division: a parent 400 px wide gives 50 px squares, and a parent with width
            // 0 gives zero-size thumbnails.
            val size = parent.width / 8
            val binding = v0.d(c1.P(parent), parent, false)
            // Overwrites the inflated width and height so every thumbnail is square.
            binding.root.layoutParams = binding.root.layoutParams.apply {
                width = size
                height = size
            }

            return VideoParticipantThumbnailViewHolder(binding, callbacks)
        }
    }
}
