/*
 * Holds the views of edit_url: a label, a disabled-info button and the EditText, the same ids
 * EditTextBinding uses except limitLabel. inflate inflates the layout, adds it to parent only when
 * attachToParent is true, and returns a binding whose constructor resolves the views from that
 * root.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of edit_url.xml (a custom field edit row). */
public final class EditUrlBinding implements HasRootView {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView inputLabel;

  @NonNull
  public final Button disabledInfoButton;

  @NonNull
  public final EditText editText;

  /**
   * Each lookup searches only this row's root, so the shared editText id resolves to this row's
   * field even when several edit rows sit in one parent.
   */
  private EditUrlBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.inputLabel = rootView.findViewById(R.id.inputLabel);
    this.disabledInfoButton = rootView.findViewById(R.id.disabledInfoButton);
    this.editText = rootView.findViewById(R.id.editText);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new EditUrlBinding(root);
  }
}
