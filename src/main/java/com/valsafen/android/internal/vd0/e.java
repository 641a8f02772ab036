/*
 * Binds the onboarding photo page: d inflates the layout and passes its root to bind, which finds
 * the collapsing toolbar, the photo source button and the done button by id. A missing id stops
 * binding with an exception, and the root must be a LinearLayout because bind casts it.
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
import com.dravono.apps.legacy.views.ClickButtonView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of onboarding_photo_fragment_layout.xml (the onboarding's photo page) under its short names. */
public final class e implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout d;

  @NonNull
  public final ClickButtonView g;

  @NonNull
  public final Button h;

  private e(@NonNull LinearLayout rootView, @NonNull CollapsingToolbarLayout d, @NonNull ClickButtonView g, @NonNull Button h) {
    this.rootView = rootView;
    this.d = d;
    this.g = g;
    this.h = h;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static e d(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false lets the parent's layout params apply, while adding
    // the view stays a separate step.
    View root = inflater.inflate(R.layout.onboarding_photo_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static e bind(@NonNull View rootView) {
    CollapsingToolbarLayout d = find(rootView, R.id.photoCollapsingToolbar);
    ClickButtonView g = find(rootView, R.id.photoSourceButton);
    Button h = find(rootView, R.id.photoDoneButton);
    return new e((LinearLayout) rootView, d, g, h);
  }

  /**
   * T is inferred from the assignment, so a view of the wrong type at an id fails with a
   * ClassCastException in bind.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
