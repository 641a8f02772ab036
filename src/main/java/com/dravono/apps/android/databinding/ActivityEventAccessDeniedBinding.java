/*
 * Inflates or binds the event-access-denied layout and holds its root LinearLayout and its one
 * required button. Both inflate overloads end in bind, which looks the button up by id and fails
 * at once with a NullPointerException naming the missing id, so a binding never exists without the
 * button.
 */
package com.dravono.apps.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of activity_event_access_denied.xml. */
public final class ActivityEventAccessDeniedBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  private ActivityEventAccessDeniedBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventAccessDeniedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventAccessDeniedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params, and attaching happens by hand afterwards,
    // so bind always receives the inflated root itself. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_event_access_denied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventAccessDeniedBinding bind(@NonNull View rootView) {
    Button actionButton = rootView.findViewById(R.id.actionButton);
    if (actionButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.actionButton));
    }
    // The cast requires the layout's root to be a LinearLayout; any other root throws
    // ClassCastException here.
    return new ActivityEventAccessDeniedBinding((LinearLayout) rootView, actionButton);
  }
}
