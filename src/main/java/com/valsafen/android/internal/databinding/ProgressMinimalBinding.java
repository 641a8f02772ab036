/*
 * Binds progress_minimal: a FrameLayout root containing only a loader view. Both inflate overloads
 * end in bind, which requires the loader to exist before building the holder.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.dravono.apps.core.ui.widget.DravonoLoader;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of progress_minimal.xml. */
public final class ProgressMinimalBinding implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DravonoLoader loader;

  /**
   * Private; bind is the only path in, after the loader has been found.
   */
  private ProgressMinimalBinding(@NonNull FrameLayout rootView, @NonNull DravonoLoader loader) {
    this.rootView = rootView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressMinimalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressMinimalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; it joins parent through addView, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.progress_minimal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressMinimalBinding bind(@NonNull View rootView) {
    // The result is cast to the loader class on assignment, so another view class under this id
    // throws ClassCastException before the null check.
    DravonoLoader loader = rootView.findViewById(R.id.loader);
    if (loader == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loader));
    }
    // The root must be a FrameLayout, or this cast throws.
    return new ProgressMinimalBinding((FrameLayout) rootView, loader);
  }
}
