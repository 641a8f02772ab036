/*
 * Inflates or wraps the single-select form layout, whose root is itself the RadioGroup of choices.
 * inflate ends in bind, and bind ends in the private constructor, which exposes that one view as
 * both root and radioGroup.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of single_select_form.xml: the form's choices. */
public final class SingleSelectFormBinding implements HasRootView {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioGroup radioGroup;

  private SingleSelectFormBinding(@NonNull RadioGroup rootView) {
    this.rootView = rootView;
    this.radioGroup = rootView;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleSelectFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view here; parent only lends its layout params, and
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(com.dravono.apps.android.R.layout.single_select_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSelectFormBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when the given view is not a RadioGroup.
    return new SingleSelectFormBinding((RadioGroup) rootView);
  }
}
