/*
 * Binds meeting_multi_participants, a LinearLayout with a multi-person icon view, a names text and
 * a remaining-count text. MeetingParticipantsViewBinding uses it as an include by calling bind on
 * the include's root, and inflate builds a standalone instance. bind checks the three ids in order
 * and throws a NullPointerException naming the first one absent, so every constructed binding
 * holds all three views.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.dravono.apps.core.ui.compose.components.multiperson.MultiPersonIconView;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of meeting_multi_participants.xml. */
public final class MultiParticipantsContainerBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiPersonIconView participantImages;

  @NonNull
  public final TextView participantNamesText;

  @NonNull
  public final TextView remainingParticipantsText;

  private MultiParticipantsContainerBinding(@NonNull LinearLayout rootView, @NonNull MultiPersonIconView participantImages, @NonNull TextView participantNamesText, @NonNull TextView remainingParticipantsText) {
    this.rootView = rootView;
    this.participantImages = participantImages;
    this.participantNamesText = participantNamesText;
    this.remainingParticipantsText = remainingParticipantsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container LayoutParams and is attached nowhere.
   */
  @NonNull
  public static MultiParticipantsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiParticipantsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the returned view stays this layout's LinearLayout, which bind
    // casts; addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.meeting_multi_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiParticipantsContainerBinding bind(@NonNull View rootView) {
    // Lookup order is images, names, then remaining count; the first failure stops the rest and
    // reports only that id.
    MultiPersonIconView participantImages = rootView.findViewById(R.id.participantImages);
    if (participantImages == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.participantImages));
    }
    TextView participantNamesText = rootView.findViewById(R.id.participantNamesText);
    if (participantNamesText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.participantNamesText));
    }
    TextView remainingParticipantsText = rootView.findViewById(R.id.remainingParticipantsText);
    if (remainingParticipantsText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.remainingParticipantsText));
    }
    // The cast requires the root to be a LinearLayout; when bound as an include, this is the
    // include's root view.
    return new MultiParticipantsContainerBinding((LinearLayout) rootView, participantImages, participantNamesText, remainingParticipantsText);
  }
}
