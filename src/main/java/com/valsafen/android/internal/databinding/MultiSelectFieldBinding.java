/*
 * Holds the views of a multi-select field row: input and limit labels, a disabled-info button, a
 * text view, a select button and a list. The lookups run in the private constructor instead of a
 * bind method, so inflate, which builds a fresh tree from multi_select_field, is the only way to
 * get an instance.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of multi_select_field.xml (a custom field edit row). */
public final class MultiSelectFieldBinding implements HasRootView {
  /**
   * Typed as View, so the root is never cast to a container class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView inputLabel;

  @NonNull
  public final TextView limitLabel;

  @NonNull
  public final Button disabledInfoButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Button selectButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Each field takes whatever findViewById returns for its id when the binding is constructed.
   */
  private MultiSelectFieldBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.inputLabel = rootView.findViewById(R.id.inputLabel);
    this.limitLabel = rootView.findViewById(R.id.limitLabel);
    this.disabledInfoButton = rootView.findViewById(R.id.disabledInfoButton);
    this.textView = rootView.findViewById(R.id.textView);
    this.selectButton = rootView.findViewById(R.id.selectButton);
    this.recyclerView = rootView.findViewById(R.id.recyclerView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiSelectFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens through addView below, so root
    // stays the layout's own root view.
    View root = inflater.inflate(R.layout.multi_select_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new MultiSelectFieldBinding(root);
  }
}
