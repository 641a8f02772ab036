/*
 * Binds layout_toolbar, a FrameLayout that wraps one AppCompat Toolbar. LayoutAppBarBinding calls
 * bind on its included copy, and the inflate overloads build a standalone instance.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of layout_toolbar.xml. */
public final class LayoutToolbarBinding implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Never null in a constructed binding, because bind throws a NullPointerException naming this id
   * before the constructor is reached.
   */
  @NonNull
  public final Toolbar b;

  private LayoutToolbarBinding(@NonNull FrameLayout rootView, @NonNull Toolbar b) {
    this.rootView = rootView;
    this.b = b;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams suited to parent
    // while keeping the returned view as the FrameLayout itself.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    Toolbar b = rootView.findViewById(R.id.b);
    if (b == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.b));
    }
    // The cast requires the bound view to be a FrameLayout; a root of any other type throws
    // ClassCastException.
    return new LayoutToolbarBinding((FrameLayout) rootView, b);
  }
}
