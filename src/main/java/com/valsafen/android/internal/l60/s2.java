/*
 * Binds the phone number input. d inflates it and attaches it when asked. bind then finds the
 * country code picker, underline and number field by id, checking each in turn so that the
 * exception names the first missing one.
 */
package com.valsafen.android.internal.l60;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.hbb20.CountryCodePicker;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of phone_number_input_view.xml: country code picker (b), number field (d) and its underline (c_3). */
public final class s2 implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountryCodePicker b;

  /**
   * Has no widget type, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View c_3;

  @NonNull
  public final EditText d;

  private s2(@NonNull LinearLayout rootView, @NonNull CountryCodePicker b, @NonNull View c_3, @NonNull EditText d) {
    this.rootView = rootView;
    this.b = b;
    this.c_3 = c_3;
    this.d = d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static s2 d(@NonNull LayoutInflater inflater) {
    // Unattached variant: passing null with false never reaches addView.
    return d(inflater, null, false);
  }

  @NonNull
  public static s2 d(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. addView attaches, and it throws when parent is null
    // but attachToParent is true.
    View root = inflater.inflate(R.layout.phone_number_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static s2 bind(@NonNull View rootView) {
    CountryCodePicker b = rootView.findViewById(R.id.b);
    if (b == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.b));
    }
    View c_3 = rootView.findViewById(R.id.c_3);
    if (c_3 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.c_3));
    }
    EditText d = rootView.findViewById(R.id.d);
    if (d == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.d));
    }
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new s2((LinearLayout) rootView, b, c_3, d);
  }
}
