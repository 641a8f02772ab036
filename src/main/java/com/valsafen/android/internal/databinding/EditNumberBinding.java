/*
 * Holds the views of edit_number, a custom field edit row: its label, a disabled-info button,
 * decrement and increment buttons, and the EditText between them. inflate is the only entry point.
 * It inflates the layout detached, adds it to parent when asked, and lets the private constructor
 * resolve every view from the new root. The root is kept as a plain View, so no root type is
 * required.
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

/** View binding of edit_number.xml (a custom field edit row). */
public final class EditNumberBinding implements HasRootView {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView inputLabel;

  @NonNull
  public final Button disabledInfoButton;

  @NonNull
  public final Button decrementButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final Button incrementButton;

  /**
   * Lookups run in the constructor, so there is no way to wrap an already inflated tree; a binding
   * comes only from inflate.
   */
  private EditNumberBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.inputLabel = rootView.findViewById(R.id.inputLabel);
    this.disabledInfoButton = rootView.findViewById(R.id.disabledInfoButton);
    this.decrementButton = rootView.findViewById(R.id.decrementButton);
    this.editText = rootView.findViewById(R.id.editText);
    this.incrementButton = rootView.findViewById(R.id.incrementButton);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_number, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return new EditNumberBinding(root);
  }
}
