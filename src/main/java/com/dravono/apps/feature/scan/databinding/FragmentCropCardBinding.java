/*
 * Inflates the crop-card layout and keeps direct references to its views, so callers never look
 * them up again. A binding can only come from inflate, which inflates the layout, optionally
 * attaches it, and then looks up the toolbar and the crop container once. The toolbar is wrapped
 * in ToolbarLayout, so callers reach it as toolbarLayout.toolbarView.
 */
package com.dravono.apps.feature.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of fragment_crop_card.xml. */
public final class FragmentCropCardBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final FrameLayout cropFragmentContainer;

  private FragmentCropCardBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLayout toolbarLayout,
      @NonNull FrameLayout cropFragmentContainer) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.cropFragmentContainer = cropFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCropCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached, so a non-null parent only supplies layout params, and is
    // added afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_crop_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast needs the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException here.
    return new FragmentCropCardBinding((LinearLayout) root, new ToolbarLayout(root.findViewById(R.id.toolbarView)),
        root.findViewById(R.id.crop_fragment_container));
  }

  /** The screen's toolbar. */
  public static final class ToolbarLayout {
    @NonNull
    public final Toolbar toolbarView;

    ToolbarLayout(@NonNull Toolbar toolbarView) {
      this.toolbarView = toolbarView;
    }
  }
}
