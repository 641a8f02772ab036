/*
 * Holds the views of one custom-field edit row: an input label, a limit label, a disabled-info
 * button, a text input with an add button, and a RecyclerView. inflate inflates the layout,
 * optionally adds it to parent, then passes the root to the private constructor, which looks up
 * each view by id under that root. There is no bind entry point, so a holder can only come from a
 * fresh inflation.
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
import androidx.recyclerview.widget.RecyclerView;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of multiple_text_field.xml (a custom field edit row). */
public final class MultipleTextFieldBinding implements HasRootView {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView inputLabel;

  @NonNull
  public final TextView limitLabel;

  @NonNull
  public final Button disabledInfoButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final Button addButton;

  @NonNull
  public final RecyclerView recyclerView;

  private MultipleTextFieldBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // findViewById searches the root and its descendants. Its generic result is cast to the
    // field's type on assignment, so a view of another class under this id throws
    // ClassCastException here.
    this.inputLabel = rootView.findViewById(R.id.inputLabel);
    this.limitLabel = rootView.findViewById(R.id.limitLabel);
    this.disabledInfoButton = rootView.findViewById(R.id.disabledInfoButton);
    this.editText = rootView.findViewById(R.id.editText);
    this.addButton = rootView.findViewById(R.id.addButton);
    this.recyclerView = rootView.findViewById(R.id.recyclerView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent,
    // while attachment happens through addView below.
    View root = inflater.inflate(R.layout.multiple_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The constructor runs only after any addView, so the holder's views are already in parent
    // when it is returned.
    return new MultipleTextFieldBinding(root);
  }
}
