/*
 * Binds a participant_item row: an image and two texts, name and organization, in a LinearLayout
 * root. inflate creates the row and calls bind, which casts the root and has the constructor look
 * up the three children by id.
 */
package com.dravono.apps.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of participant_item.xml. */
public final class ParticipantItemBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView organization;

  private ParticipantItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Each lookup throws IllegalArgumentException if its id is not found under the row.
    this.image = rootView.requireViewById(R.id.image);
    this.name = rootView.requireViewById(R.id.name);
    this.organization = rootView.requireViewById(R.id.organization);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.participant_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with false passed above, inflate only took the row's layout
      // params from it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantItemBinding bind(@NonNull View rootView) {
    // A root of another type throws ClassCastException.
    return new ParticipantItemBinding((LinearLayout) rootView);
  }
}
