/*
 * Binds the three child views of the welcome layout to typed fields. The inflate overloads inflate
 * the layout and pass its root to bind. bind looks up the pager and the two buttons by id and
 * fails at once if any is missing, so every field of a built binding is set and non-null. getRoot
 * returns the layout's root as a LinearLayout.
 */
package com.dravono.apps.feature.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of activity_welcome.xml. */
public final class ActivityWelcomeBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button registerButton;

  private ActivityWelcomeBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 pager, @NonNull Button loginButton, @NonNull Button registerButton) {
    this.rootView = rootView;
    this.pager = pager;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and is added below only when asked. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    ViewPager2 pager = rootView.findViewById(R.id.pager);
    if (pager == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pager));
    }
    Button loginButton = rootView.findViewById(R.id.loginButton);
    if (loginButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loginButton));
    }
    Button registerButton = rootView.findViewById(R.id.registerButton);
    if (registerButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.registerButton));
    }
    // The cast requires the layout's root to be a LinearLayout; any other root type fails here
    // with a ClassCastException.
    return new ActivityWelcomeBinding((LinearLayout) rootView, pager, loginButton, registerButton);
  }
}
