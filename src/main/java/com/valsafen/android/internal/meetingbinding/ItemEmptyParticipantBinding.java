/*
 * Wraps the empty-participants row, whose root is a single TextView. inflate creates it from
 * item_meeting_empty, and bind wraps the root without looking up any child.
 */
package com.valsafen.android.internal.meetingbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.feature.meetings.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of item_meeting_empty.xml. */
public final class ItemEmptyParticipantBinding implements HasRootView {
  @NonNull
  private final TextView rootView;

  private ItemEmptyParticipantBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only on request; a true attachToParent with a null
    // parent throws.
    View root = inflater.inflate(R.layout.item_meeting_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyParticipantBinding bind(@NonNull View rootView) {
    // The root must itself be a TextView, or the cast throws ClassCastException.
    return new ItemEmptyParticipantBinding((TextView) rootView);
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
