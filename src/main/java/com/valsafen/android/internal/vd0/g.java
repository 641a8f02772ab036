/*
 * Binds the profile fields block, a LinearLayout of four EditTexts for first name, last name,
 * position and company. It can be inflated on its own through inflate or, inside the profile page,
 * bound on an existing view; both paths end in bind's id look-ups.
 */
package com.valsafen.android.internal.vd0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of onboarding_profile_fields.xml (the profile page's fields) under its short names. */
public final class g implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText c_3;

  @NonNull
  public final EditText e;

  @NonNull
  public final EditText d;

  @NonNull
  public final EditText f;

  private g(@NonNull LinearLayout rootView, @NonNull EditText c_3, @NonNull EditText e, @NonNull EditText d, @NonNull EditText f) {
    this.rootView = rootView;
    this.c_3 = c_3;
    this.e = e;
    this.d = d;
    this.f = f;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static g inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_profile_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static g bind(@NonNull View rootView) {
    // The field names don't follow the form's order: c_3 is first name, e last name, d position
    // and f company.
    EditText c_3 = find(rootView, R.id.onboardingFirstName);
    EditText e = find(rootView, R.id.onboardingLastName);
    EditText d = find(rootView, R.id.onboardingPosition);
    EditText f = find(rootView, R.id.onboardingCompany);
    return new g((LinearLayout) rootView, c_3, e, d, f);
  }

  /**
   * A null from findViewById becomes an exception naming the id, so a returned binding has all
   * four fields set.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
