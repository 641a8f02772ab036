/*
 * Inflates or binds the terms-and-conditions layout and exposes its two checkboxes and its accept,
 * decline and privacy buttons along with the root LinearLayout. Every inflate path ends in bind,
 * which resolves the five views in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. A binding therefore exists only when all five views are present.
 */
package com.dravono.apps.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of activity_terms_and_conditions.xml. */
public final class ActivityTermsAndConditionsBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final Button privacyButton;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityTermsAndConditionsBinding(@NonNull LinearLayout rootView, @NonNull Button acceptButton, @NonNull CheckBox firstCheckBox, @NonNull CheckBox secondCheckBox, @NonNull Button declineButton, @NonNull Button privacyButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.declineButton = declineButton;
    this.privacyButton = privacyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately below, so the returned
    // binding always wraps the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding bind(@NonNull View rootView) {
    // Lookups run in the constructor's parameter order. With both acceptButton and privacyButton
    // missing, for example, the error names acceptButton.
    Button acceptButton = rootView.findViewById(R.id.acceptButton);
    if (acceptButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.acceptButton));
    }
    CheckBox firstCheckBox = rootView.findViewById(R.id.firstCheckBox);
    if (firstCheckBox == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.firstCheckBox));
    }
    CheckBox secondCheckBox = rootView.findViewById(R.id.secondCheckBox);
    if (secondCheckBox == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondCheckBox));
    }
    Button declineButton = rootView.findViewById(R.id.declineButton);
    if (declineButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.declineButton));
    }
    Button privacyButton = rootView.findViewById(R.id.privacyButton);
    if (privacyButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.privacyButton));
    }
    // The root is cast to LinearLayout, so a layout whose root is another type throws
    // ClassCastException here.
    return new ActivityTermsAndConditionsBinding((LinearLayout) rootView, acceptButton, firstCheckBox, secondCheckBox, declineButton, privacyButton);
  }
}
