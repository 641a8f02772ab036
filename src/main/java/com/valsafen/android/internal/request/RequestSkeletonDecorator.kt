/*
 * Turns connection and meeting request rows into skeleton placeholders. Each text view gets a
 * placeholder background, transparent text, no compound icons and a run of spaces whose count sets
 * its width. The accept/decline buttons get placeholder backgrounds with the loading indicator
 * hidden. The user-details block gets placeholder bars and an avatar background. `decorateRequest`
 * and `decorateMeeting` each apply the shared helpers to their binding type.
 */
package com.valsafen.android.internal.request

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.view.isVisible
import com.dravono.apps.core.ui.widget.AcceptDeclineView
import com.dravono.apps.maps.R
import com.valsafen.android.internal.utils.setCompoundIcons
import com.valsafen.android.internal.databinding.ConnectionRequestBinding
import com.valsafen.android.internal.databinding.MeetingRequestBinding
import com.valsafen.android.internal.profile.SkeletonDetailsBinding
import com.valsafen.android.internal.m8.d

class RequestSkeletonDecorator(private val context: Context) {

    /**
     * A custom getter, so `d.l` is called again on every read instead of once. These three
     * properties therefore share nothing between uses.
     */
    private val primaryPlaceholder: Drawable?
        get() = d.l(context, R.drawable.skeleton_primary)

    private val secondaryPlaceholder: Drawable?
        get() = d.l(context, R.drawable.skeleton_secondary)

    private val avatarPlaceholder: Drawable?
        get() = d.l(context, R.drawable.skeleton_avatar)

    /**
     * The default background is computed at each call that omits it. The views are changed in
     * place, and nothing here restores the original backgrounds, colors, icons or text.
     */
    private fun applySkeleton(
        textView: TextView,
        length: Int,
        backgroundToSet: Drawable? = primaryPlaceholder
    ) {
        textView.background = backgroundToSet
        textView.setTextColor(Color.TRANSPARENT)
        textView.setCompoundIcons(null, null, null, null)

        // With `SKELETON_WIDTH` this gives 45 spaces, which size the view while the transparent
        // color keeps the text invisible.
        textView.text = SKELETON_CHAR.repeat(length)
    }

    private fun skeletonActions(acceptDecline: AcceptDeclineView) {

        // Hides the loading indicator so only the two placeholder buttons remain visible.
        acceptDecline.binding.loadingIncluded.root.isVisible = false

        listOf(acceptDecline.binding.acceptButton, acceptDecline.binding.declineButton).forEach {
            it.background = primaryPlaceholder
            it.setTextColor(Color.TRANSPARENT)
        }
    }

    private fun skeletonDetails(binding: SkeletonDetailsBinding) {
        applySkeleton(binding.nameText, SKELETON_NAME_WIDTH, secondaryPlaceholder)
        applySkeleton(binding.organizationText, SKELETON_SHORT_WIDTH, secondaryPlaceholder)
        applySkeleton(binding.positionText, SKELETON_SHORT_WIDTH, secondaryPlaceholder)
        binding.onlineIndicatorImage.isVisible = false
        // Only the background is set. The view's image content is left as it is.
        binding.photoImage.background = avatarPlaceholder
    }

    fun decorateRequest(binding: ConnectionRequestBinding) {
        // A connection row has no date, location or participants views, so only the message,
        // actions and details are turned into skeletons.
        applySkeleton(binding.messageText, SKELETON_WIDTH)
        skeletonActions(binding.acceptDeclineView)
        skeletonDetails(binding.itemDetailsView.binding)
    }

    fun decorateMeeting(binding: MeetingRequestBinding) {
        applySkeleton(binding.participantsHeaderText, SKELETON_WIDTH)
        applySkeleton(binding.locationText, SKELETON_WIDTH)
        applySkeleton(binding.dateText, SKELETON_WIDTH)
        applySkeleton(binding.messageText, SKELETON_WIDTH)

        skeletonActions(binding.acceptDeclineView)
        skeletonDetails(binding.itemDetailsView.binding)
    }

    private companion object {
        private const val SKELETON_CHAR = " "
        private const val SKELETON_WIDTH = 45
        private const val SKELETON_NAME_WIDTH = 25
        /**
         * 45 divided by 3 gives 15 spaces for the organization and position bars.
         */
        private const val SKELETON_SHORT_WIDTH = SKELETON_WIDTH.div(3)
    }

}
