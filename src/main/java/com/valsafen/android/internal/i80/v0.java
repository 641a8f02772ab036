/*
 * Binds a participant thumbnail: d inflates list_item_participant_thumbnail and the constructor
 * finds the name text b. The root must be a FrameLayout.
 */
package com.valsafen.android.internal.i80;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of list_item_participant_thumbnail.xml: b the participant's name. */
public final class v0 implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView b;

  private v0(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.b = rootView.requireViewById(R.id.participantThumbnailName);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static v0 d(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the thumbnail's root; the parent, if any,
    // only gives layout params until addView below.
    View root = inflater.inflate(R.layout.list_item_participant_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A ClassCastException here means the layout's root is not a FrameLayout.
    return new v0((FrameLayout) root);
  }
}
