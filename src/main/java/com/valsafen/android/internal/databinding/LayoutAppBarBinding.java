/*
 * Binds layout_app_bar, a LinearLayout that includes the toolbar layout. bind finds the include's
 * root by id and hands it to LayoutToolbarBinding.bind, so a single call yields bindings for both
 * levels, and the toolbar is reached through the nested binding.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of layout_app_bar.xml; c_3 is the included layout_toolbar. */
public final class LayoutAppBarBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutToolbarBinding c_3;

  private LayoutAppBarBinding(@NonNull LinearLayout rootView, @NonNull LayoutToolbarBinding c_3) {
    this.rootView = rootView;
    this.c_3 = c_3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so that the returned view, and the one cast in bind, is the
    // LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.layout_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppBarBinding bind(@NonNull View rootView) {
    // The view found here is the included layout's root, which LayoutToolbarBinding.bind then
    // casts to FrameLayout and searches for its Toolbar.
    View c_3 = rootView.findViewById(R.id.c_3);
    if (c_3 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.c_3));
    }
    return new LayoutAppBarBinding((LinearLayout) rootView, LayoutToolbarBinding.bind(c_3));
  }
}
