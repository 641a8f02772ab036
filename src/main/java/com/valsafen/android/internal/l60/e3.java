/*
 * Binds a frame layout that holds a single loader. inflate loads the layout, bind finds the loader
 * by id and throws at once if it is absent, and the result exposes both the root and the loader.
 */
package com.valsafen.android.internal.l60;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.dravono.apps.core.ui.widget.DravonoLoader;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of accept_decline_status.xml: the status shown instead of the buttons, a loader (b). */
public final class e3 implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DravonoLoader b;

  private e3(@NonNull FrameLayout rootView, @NonNull DravonoLoader b) {
    this.rootView = rootView;
    this.b = b;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static e3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static e3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets its layout params. Attaching is left to the explicit
    // addView below, so a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.accept_decline_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static e3 bind(@NonNull View rootView) {
    DravonoLoader b = rootView.findViewById(R.id.b);
    if (b == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.b));
    }
    // The cast assumes the layout's root is a FrameLayout; any other root type throws
    // ClassCastException.
    return new e3((FrameLayout) rootView, b);
  }
}
