/*
 * Holds typed references to the views of a participant row: a status icon, a progress bar, a
 * down-arrow image and the ParticipantDetailsView that draws the row's text. inflate builds the
 * row from its layout and hands the root to bind. bind looks up all four children by id through
 * required and wraps them with the LinearLayout root. getRoot returns that root for callers
 * placing the row in a list or hierarchy.
 */
package com.valsafen.android.internal.meetingbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.feature.meetings.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of item_meeting_participant.xml. */
public final class ItemUserParticipantBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView changeStatusDownArrowImage;

  /**
   * The text part of the row; callers fill it through its userDataRenderer for a person or its
   * renderer for an exhibitor.
   */
  @NonNull
  public final ParticipantDetailsView userDataView;

  private ItemUserParticipantBinding(@NonNull LinearLayout rootView, @NonNull ImageView statusIcon, @NonNull ProgressBar progressBar, @NonNull ImageView changeStatusDownArrowImage, @NonNull ParticipantDetailsView userDataView) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.progressBar = progressBar;
    this.changeStatusDownArrowImage = changeStatusDownArrowImage;
    this.userDataView = userDataView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root's layout_ attributes use parent's
    // LayoutParams; addView attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_meeting_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserParticipantBinding bind(@NonNull View rootView) {
    // Each required call throws on a missing id before the next runs, so a layout lacking any of
    // these four views fails here, naming the first one missing.
    ImageView statusIcon = required(rootView, R.id.statusIcon);
    ProgressBar progressBar = required(rootView, R.id.progressBar);
    ImageView changeStatusDownArrowImage = required(rootView, R.id.changeStatusDownArrowImage);
    ParticipantDetailsView userDataView = required(rootView, R.id.userDataView);
    // The root is cast to LinearLayout; a layout with another root type throws ClassCastException
    // instead.
    return new ItemUserParticipantBinding((LinearLayout) rootView, statusIcon, progressBar, changeStatusDownArrowImage, userDataView);
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // getResourceName turns the int id into its readable name for the exception message.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
