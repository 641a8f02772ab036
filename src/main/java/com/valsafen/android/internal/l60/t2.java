/*
 * Binds the notification popup layout. d inflates it and attaches it when asked. bind resolves the
 * two text views and two buttons, while the root LinearLayout itself serves as d. All four lookups
 * run before a single null check.
 */
package com.valsafen.android.internal.l60;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of notification_popup_view.xml (NotificationPopupView): d() inflates. */
public final class t2 implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout d;

  @NonNull
  public final TextView f_3;

  @NonNull
  public final TextView e;

  @NonNull
  public final Button b;

  @NonNull
  public final Button c_3;

  private t2(@NonNull LinearLayout rootView, @NonNull TextView f_3, @NonNull TextView e, @NonNull Button b, @NonNull Button c_3) {
    this.rootView = rootView;
    // d is not looked up: it is the same object as rootView, so changes made through d apply to
    // the root.
    this.d = rootView;
    this.f_3 = f_3;
    this.e = e;
    this.b = b;
    this.c_3 = c_3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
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
    TextView f_3 = rootView.findViewById(R.id.f_3);
    TextView e = rootView.findViewById(R.id.e);
    Button b = rootView.findViewById(R.id.b);
    Button c_3 = rootView.findViewById(R.id.c_3);
    // Any missing view gives one message, which names the root layout's resource entry rather than
    // the missing id.
    if (f_3 == null || e == null || b == null || c_3 == null) {
      throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(rootView.getId()));
    }
    // The constructor takes f_3, e, b, c_3 in that order, unlike the order the fields are declared
    // in.
    return new t2((LinearLayout) rootView, f_3, e, b, c_3);
  }
}
