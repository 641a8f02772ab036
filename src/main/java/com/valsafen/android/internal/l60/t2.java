package com.valsafen.android.internal.l60;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of notification_popup_view.xml: card (d) with title (f_3), message (e), cancel (c_3) and action (b) buttons. */
public final class t2 implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button b;

  @NonNull
  public final Button c_3;

  @NonNull
  public final LinearLayout d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f_3;

  private t2(@NonNull FrameLayout rootView, @NonNull Button b, @NonNull Button c_3, @NonNull LinearLayout d, @NonNull TextView e, @NonNull TextView f_3) {
    this.rootView = rootView;
    this.b = b;
    this.c_3 = c_3;
    this.d = d;
    this.e = e;
    this.f_3 = f_3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static t2 d(@NonNull LayoutInflater inflater) {
    return d(inflater, null, false);
  }

  @NonNull
  public static t2 d(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static t2 bind(@NonNull View rootView) {
    Button b = rootView.findViewById(R.id.b);
    if (b == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.b));
    }
    Button c_3 = rootView.findViewById(R.id.c_3);
    if (c_3 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.c_3));
    }
    LinearLayout d = rootView.findViewById(R.id.d);
    if (d == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.d));
    }
    TextView e = rootView.findViewById(R.id.e);
    if (e == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.e));
    }
    TextView f_3 = rootView.findViewById(R.id.f_3);
    if (f_3 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.f_3));
    }
    return new t2((FrameLayout) rootView, b, c_3, d, e, f_3);
  }
}
