/*
 * Holds typed references to the exhibitor row's root LinearLayout, its status icon and its
 * ParticipantDetailsView. inflate builds the layout and hands it to bind, which looks up each
 * child by id and fails at once if one is missing, so a binding never holds a null view.
 */
package com.valsafen.android.internal.meetingbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.feature.meetings.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of item_meeting_exhibitor.xml. */
public final class ItemActionBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ParticipantDetailsView detailsView;

  private ItemActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView statusIcon, @NonNull ParticipantDetailsView detailsView) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.detailsView = detailsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent by hand only when asked; with attachToParent true, a
    // null parent throws.
    View root = inflater.inflate(R.layout.item_meeting_exhibitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionBinding bind(@NonNull View rootView) {
    // A missing id throws, with the resource name in the message.
    ImageView statusIcon = required(rootView, R.id.statusIcon);
    ParticipantDetailsView detailsView = required(rootView, R.id.detailsView);
    // The root must be a LinearLayout, or the cast throws.
    return new ItemActionBinding((LinearLayout) rootView, statusIcon, detailsView);
  }

  /**
   * The generic result is cast at each caller's assignment, so an id on a view of another class
   * throws there.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
