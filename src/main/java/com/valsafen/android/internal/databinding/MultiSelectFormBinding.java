/*
 * Wraps the multi_select_form layout, whose root LinearLayout is the only view it exposes. inflate
 * builds the view tree and hands it to bind, which casts the root and constructs the holder.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of multi_select_form.xml: the form's choices. */
public final class MultiSelectFormBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout group;

  private MultiSelectFormBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // group is the root itself, not a child of it, so views added to group sit directly under the
    // layout root.
    this.group = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiSelectFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent; addView then attaches it only when asked.
    View root = inflater.inflate(com.dravono.apps.android.R.layout.multi_select_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiSelectFormBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new MultiSelectFormBinding((LinearLayout) rootView);
  }
}
