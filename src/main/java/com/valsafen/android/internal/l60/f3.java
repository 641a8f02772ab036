/*
 * Binds the accept/decline layout. inflate loads it, and bind looks up each required view by id.
 * The nested status include is bound through e3.bind, so callers reach its loader as d.b.
 */
package com.valsafen.android.internal.l60;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of accept_decline_view.xml: accept (b) and decline (c) in a row (e), and the status include (d). */
public final class f3 implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button b;

  @NonNull
  public final Button c;

  @NonNull
  public final e3 d;

  @NonNull
  public final LinearLayout e;

  private f3(@NonNull FrameLayout rootView, @NonNull Button b, @NonNull Button c, @NonNull e3 d, @NonNull LinearLayout e) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static f3 d(@NonNull LayoutInflater inflater) {
    return d(inflater, null, false);
  }

  @NonNull
  public static f3 d(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout params still come from parent. addView does the
    // attaching, and only when asked.
    View root = inflater.inflate(R.layout.accept_decline_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static f3 bind(@NonNull View rootView) {
    // Checks run in the order b, c, d, e. When several ids are missing, only the first one is
    // reported.
    Button b = rootView.findViewById(R.id.b);
    if (b == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.b));
    }
    Button c = rootView.findViewById(R.id.c);
    if (c == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.c));
    }
    // The include is fetched as a plain View because its own binding, e3, resolves the loader
    // inside it.
    View dView = rootView.findViewById(R.id.d);
    if (dView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.d));
    }
    // e3.bind needs the include's root to be a FrameLayout that contains the loader, so a changed
    // status layout fails here.
    e3 d = e3.bind(dView);
    LinearLayout e = rootView.findViewById(R.id.e);
    if (e == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.e));
    }
    return new f3((FrameLayout) rootView, b, c, d, e);
  }
}
