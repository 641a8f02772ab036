/*
 * Binds activity_separator, a FrameLayout wrapping a single separator view.
 * ConnectionRequestBinding and ExhibitorActivityBinding pass their included separator roots to
 * bind. Whatever root they pass must therefore be this FrameLayout and not the outer layout.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;

/** View binding of activity_separator.xml. */
public final class ActivitySeparatorBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View separator;

  private ActivitySeparatorBinding(@NonNull FrameLayout rootView, @NonNull View separator) {
    this.rootView = rootView;
    this.separator = separator;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, parent must be non-null, since the view is added through
    // parent.addView after a detached inflate.
    return bind(root);
  }

  @NonNull
  public static ActivitySeparatorBinding bind(@NonNull View rootView) {
    // Held as a plain View, so any widget type carrying the separator id binds. A missing one
    // fails here with the separator id, even when the caller was binding a larger layout.
    View separator = rootView.findViewById(R.id.separator);
    if (separator == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.separator));
    }
    return new ActivitySeparatorBinding((FrameLayout) rootView, separator);
  }
}
