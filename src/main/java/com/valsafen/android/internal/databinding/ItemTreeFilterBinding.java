/*
 * Inflates or adopts the item_tree_filter layout and holds typed references to its tri-state
 * checkbox, swappable title, description text and collapse button. Callers either inflate a fresh
 * tree through one of the inflate overloads, both of which end in bind, or pass an existing root
 * straight to bind. bind looks up each child by id once and throws as soon as one is absent, so a
 * constructed binding holds all four views. The root is exposed through getRoot for the
 * HasRootView contract.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.dravono.apps.core.ui.compose.components.TriStateCheckboxComposeView;
import com.dravono.apps.core.ui.widget.SwapTextView;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of item_tree_filter.xml. */
public final class ItemTreeFilterBinding implements HasRootView {
  /**
   * Comes from the view passed to bind, which casts it, so that view must be a LinearLayout or
   * bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TriStateCheckboxComposeView checkbox;

  @NonNull
  public final SwapTextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageButton collapseButton;

  private ItemTreeFilterBinding(@NonNull LinearLayout rootView, @NonNull TriStateCheckboxComposeView checkbox, @NonNull SwapTextView titleText, @NonNull TextView descriptionText, @NonNull ImageButton collapseButton) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.collapseButton = collapseButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no LayoutParams from a container and attaches the root
   * nowhere.
   */
  @NonNull
  public static ItemTreeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreeFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; attach stays
    // false so inflate returns this layout's own root rather than the parent, and addView below
    // attaches it when asked.
    View root = inflater.inflate(R.layout.item_tree_filter, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreeFilterBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first absent id; the exception message carries
    // that id's full resource name, for example the checkbox's name when the layout lacks a
    // checkbox.
    TriStateCheckboxComposeView checkbox = rootView.findViewById(R.id.checkbox);
    if (checkbox == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.checkbox));
    }
    SwapTextView titleText = rootView.findViewById(R.id.titleText);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleText));
    }
    TextView descriptionText = rootView.findViewById(R.id.descriptionText);
    if (descriptionText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.descriptionText));
    }
    ImageButton collapseButton = rootView.findViewById(R.id.collapseButton);
    if (collapseButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.collapseButton));
    }
    return new ItemTreeFilterBinding((LinearLayout) rootView, checkbox, titleText, descriptionText, collapseButton);
  }
}
