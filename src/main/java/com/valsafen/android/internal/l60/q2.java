/*
 * Binds the expandable text layout, whose views are merged straight into a parent the caller
 * supplies. inflate adds them to parent, and bind then searches parent for the text view and its
 * switch button, so the binding's root is the parent itself.
 */
package com.valsafen.android.internal.l60;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.dravono.apps.android.R;
import com.dravono.apps.core.ui.widget.ExpandableTextView;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of expandable_text_layout.xml, a merge layout inflated into its parent. */
public final class q2 implements HasRootView {
  @NonNull
  private final View rootView;

  @NonNull
  public final ExpandableTextView textView;

  @NonNull
  public final TextView switchButton;

  private q2(@NonNull View rootView, @NonNull ExpandableTextView textView, @NonNull TextView switchButton) {
    this.rootView = rootView;
    this.textView = textView;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static q2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout has no root of its own, so it must be inflated into a non-null parent and
    // attached at once. Each call adds another copy of the children to parent.
    inflater.inflate(R.layout.expandable_text_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static q2 bind(@NonNull View rootView) {
    ExpandableTextView textView = rootView.findViewById(R.id.textView);
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textView));
    }
    TextView switchButton = rootView.findViewById(R.id.switchButton);
    if (switchButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.switchButton));
    }
    // rootView is kept as the View passed in; when the binding comes from inflate, that is the
    // parent.
    return new q2(rootView, textView, switchButton);
  }
}
