/*
 * Holds the views of the password section: the password input and its toggle, the terms and
 * privacy checkboxes with their link texts, the continue button and the loader. bind looks each
 * one up by id under the given root and fails at the first missing one, so a built binding has
 * every field set. It is built either on its own through inflate or, as in the onboarding layout,
 * through bind on the root of an included copy. The root must be a LinearLayout, or the cast in
 * bind fails.
 */
package com.dravono.apps.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.legacy.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of password_view_layout.xml. */
public final class PasswordViewLayoutBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView passwordToggle;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final TextView termsLink;

  @NonNull
  public final CheckBox privacyCheckBox;

  @NonNull
  public final TextView privacyLink;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ProgressBar loader;

  /**
   * Private, so a binding can only come from bind, after every lookup has succeeded.
   */
  private PasswordViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText passwordInput, @NonNull TextView passwordToggle, @NonNull CheckBox termsCheckBox, @NonNull TextView termsLink, @NonNull CheckBox privacyCheckBox, @NonNull TextView privacyLink, @NonNull Button continueButton, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.passwordInput = passwordInput;
    this.passwordToggle = passwordToggle;
    this.termsCheckBox = termsCheckBox;
    this.termsLink = termsLink;
    this.privacyCheckBox = privacyCheckBox;
    this.privacyLink = privacyLink;
    this.continueButton = continueButton;
    this.loader = loader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added to the parent by hand, so bind gets the layout's root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.password_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordViewLayoutBinding bind(@NonNull View rootView) {
    // The lookups run in field order, and the first missing view throws before any binding is
    // created.
    EditText passwordInput = find(rootView, R.id.passwordInput);
    TextView passwordToggle = find(rootView, R.id.passwordToggle);
    CheckBox termsCheckBox = find(rootView, R.id.termsCheckBox);
    TextView termsLink = find(rootView, R.id.termsLink);
    CheckBox privacyCheckBox = find(rootView, R.id.privacyCheckBox);
    TextView privacyLink = find(rootView, R.id.privacyLink);
    Button continueButton = find(rootView, R.id.continueButton);
    ProgressBar loader = find(rootView, R.id.loader);
    // The root is cast, not looked up: a root of another view type throws ClassCastException here.
    return new PasswordViewLayoutBinding((LinearLayout) rootView, passwordInput, passwordToggle, termsCheckBox, termsLink, privacyCheckBox, privacyLink, continueButton, loader);
  }

  /**
   * A null result from findViewById becomes a NullPointerException naming the missing id's
   * resource, which points straight at the layout file that lacks it.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
