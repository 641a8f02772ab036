/*
 * Holds the views of the onboarding password layout: inflate creates the layout and passes it to
 * bind, which finds the collapsing toolbar and the included password section by id. The included
 * section is bound in turn through PasswordViewLayoutBinding.bind, so its own required views are
 * checked as well. The root passed to bind must be a LinearLayout, or the cast fails.
 */
package com.dravono.apps.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.legacy.R;
import com.dravono.apps.legacy.databinding.PasswordViewLayoutBinding;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of onboarding_password_fragment_layout.xml. */
public final class OnboardingPasswordFragmentLayoutBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final PasswordViewLayoutBinding passwordViewLayoutIncluded;

  private OnboardingPasswordFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull PasswordViewLayoutBinding passwordViewLayoutIncluded) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.passwordViewLayoutIncluded = passwordViewLayoutIncluded;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingPasswordFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind receives the layout's own root rather than the
    // parent; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.onboarding_password_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingPasswordFragmentLayoutBinding bind(@NonNull View rootView) {
    CollapsingToolbarLayout collapsingToolbar = find(rootView, R.id.collapsingToolbar);
    // The view with this id is the root of the included layout, and its child views are looked up
    // from there.
    PasswordViewLayoutBinding passwordViewLayoutIncluded = PasswordViewLayoutBinding.bind(find(rootView, R.id.passwordViewLayoutIncluded));
    return new OnboardingPasswordFragmentLayoutBinding((LinearLayout) rootView, collapsingToolbar, passwordViewLayoutIncluded);
  }

  /**
   * Shared lookup for every required view: a missing id fails at once with its resource name,
   * instead of leaving a null field.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
