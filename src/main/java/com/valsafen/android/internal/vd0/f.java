/*
 * Binds the onboarding profile page: d inflates it and bind finds the collapsing toolbar, the save
 * button and the profileFields container. The container is bound in turn by vd0.g, so the page's
 * four text fields are reached through the f field.
 */
package com.valsafen.android.internal.vd0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.valsafen.android.internal.vd0.g;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of onboarding_profile_fragment_layout.xml (the onboarding's profile page) under its short names. */
public final class f implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout d;

  @NonNull
  public final Button e;

  @NonNull
  public final g f;

  private f(@NonNull LinearLayout rootView, @NonNull CollapsingToolbarLayout d, @NonNull Button e, @NonNull g f) {
    this.rootView = rootView;
    this.d = d;
    this.e = e;
    this.f = f;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static f d(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_profile_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static f bind(@NonNull View rootView) {
    CollapsingToolbarLayout d = find(rootView, R.id.profileCollapsingToolbar);
    Button e = find(rootView, R.id.profileSaveButton);
    // find runs first, so a missing container throws here; g.bind then casts it to LinearLayout
    // and throws for any of its own missing fields.
    g f = g.bind(find(rootView, R.id.profileFields));
    return new f((LinearLayout) rootView, d, e, f);
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // getResourceName gives the full name, such as package:id/profileSaveButton, so the message
      // shows which id is absent.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
