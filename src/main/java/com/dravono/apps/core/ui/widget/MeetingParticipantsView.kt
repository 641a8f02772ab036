/*
 * Shows who takes part in a meeting, switching between three child layouts according to the
 * MeetingParticipantsState variant. bind hides the whole view for None, makes exactly one child
 * container visible, then dispatches to bindExhibitor, bindUser or bindMultiParticipants. Each of
 * these fills its child from the state and applies the ProductColoring. The multi-participant path
 * stacks names one per line, shows highlighted names in italics with the accent colour, and adds a
 * "+N participants" line only when the state reports remaining participants.
 */
package com.dravono.apps.core.ui.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.databinding.MeetingParticipantsViewBinding
import com.valsafen.android.internal.meeting.MeetingParticipantsState
import com.valsafen.android.internal.meeting.ParticipantNamesDetails
import com.valsafen.android.internal.meeting.ParticipantsOverflow
import com.valsafen.android.internal.resources.R
import com.valsafen.android.internal.utils.getItalicStringSpan
import com.valsafen.android.internal.utils.layoutInflater
import java.util.Locale

class MeetingParticipantsView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  FrameLayout(context, attrs, defStyleAttr) {
  private fun bindExhibitor(
    participantsState: MeetingParticipantsState.Exhibitor,
    coloring: ProductColoring,
  ) {
    val exhibitor = participantsState.exhibitor
    binding.exhibitorInfoView.renderer.render(
      exhibitor.name,
      exhibitor.logoUrl,
      exhibitor.subtitle,
      exhibitor.location
    )

    binding.exhibitorInfoView.renderer.applyColoring(coloring)
  }

  private fun bindUser(
    participantsState: MeetingParticipantsState.User,
    coloring: ProductColoring,
  ) {
    val user = participantsState.user
    binding.userInfoView.userDataRenderer.render(
      fullName = user.fullName,
      jobTitle = user.jobTitle,
      email = user.email,
      profilePicUrl = user.profilePicUrl,
      isEventProfile = false,
    )
    binding.userInfoView.userDataRenderer.applyColoring(coloring)
  }

  private fun bindMultiParticipants(participantsState: MeetingParticipantsState.Multi, coloring: ProductColoring) {
    val namesDetails = participantsState.namesDetails
    val overflowNamesDetails = namesDetails.overflow
    binding.multiParticipantsContainerIncluded.apply {
      participantImages.setImageUrls(participantsState.imageUrls)
      participantNamesText.text = buildNamesText(
        namesDetails = namesDetails,
        coloring = coloring,
      )

      remainingParticipantsText.run {
        // Visibility is updated on every bind, but the text only for Remaining, so any other
        // overflow simply hides the previous text.
        isVisible = overflowNamesDetails is ParticipantsOverflow.Remaining
        if (overflowNamesDetails is ParticipantsOverflow.Remaining) {
          // Example: count 4 with the string "Participants" gives "+4 participants"; Locale.ROOT
          // keeps the lowercasing the same whatever the device locale.
          text = "+${overflowNamesDetails.count} ${this@MeetingParticipantsView.context.getString(R.string.participants).lowercase(Locale.ROOT)}"
        }
      }
    }

    // Both labels get the text colour on every bind, including a hidden remaining label, so it is
    // already coloured when it next becomes visible.
    listOf(
      binding.multiParticipantsContainerIncluded.participantNamesText,
      binding.multiParticipantsContainerIncluded.remainingParticipantsText,
    ).forEach {
      it.setTextColor(coloring.textColor)
    }
  }

  private fun buildNamesText(namesDetails: ParticipantNamesDetails, coloring: ProductColoring): SpannableStringBuilder {
    // Highlighted names become italic spans in the accent colour; all other names stay plain text.
    val userNamesFormatted =
      namesDetails.names.map {
        when {
          it.isHighlighted -> {
            it.name.getItalicStringSpan(
              context,
              R.font.italic,
              coloring.accentColor,
            )
          }

          else -> {
            it.name
          }
        }
      }

    // Joining into a SpannableStringBuilder keeps the italic spans; names A and B give "A\nB", and
    // an empty list gives empty text.
    return userNamesFormatted.joinTo(
      buffer = SpannableStringBuilder(),
      separator = "\n",
    )
  }

  // Inflated with this FrameLayout as parent during construction, so the child views exist before
  // any bind call.
  val binding: MeetingParticipantsViewBinding = MeetingParticipantsViewBinding.inflate(layoutInflater, this)

  fun bind(
    participantsState: MeetingParticipantsState,
    coloring: ProductColoring,
  ) {
    with(participantsState) {
      // All four visibilities are set before binding, so a change of state hides whichever child
      // the previous state showed.
      isVisible = participantsState !is MeetingParticipantsState.None
      binding.exhibitorInfoView.isVisible = participantsState is MeetingParticipantsState.Exhibitor
      binding.userInfoView.isVisible = participantsState is MeetingParticipantsState.User
      binding.multiParticipantsContainerIncluded.root.isVisible = participantsState is MeetingParticipantsState.Multi

      when (this) {
        is MeetingParticipantsState.Exhibitor -> {
          bindExhibitor(
            participantsState = this,
            coloring = coloring,
          )
        }
        is MeetingParticipantsState.User -> {
          bindUser(
            participantsState = this,
            coloring = coloring,
          )
        }
        is MeetingParticipantsState.Multi -> {
          bindMultiParticipants(
            participantsState = this,
            coloring = coloring,
          )
        }

        MeetingParticipantsState.None -> {
          // nothing to do
        }
      }
    }
  }
}
