/*
 * Binds the time progress merge layout. b inflates its children straight into parent and then
 * binds parent, so the binding's root is that parent. bind looks up the bar and the two text views
 * and throws on the first missing id.
 */
package com.valsafen.android.internal.l60;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.dravono.apps.android.R;
import com.dravono.apps.core.ui.compose.components.timeprogress.TimeProgressBarCustomView;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of time_progress_view.xml, a merge layout: the bar (b), the time (d) and the time left (c_3). */
public final class x3 implements HasRootView {
  @NonNull
  private final View rootView;

  @NonNull
  public final TimeProgressBarCustomView b;

  @NonNull
  public final TextView c_3;

  @NonNull
  public final TextView d;

  private x3(@NonNull View rootView, @NonNull TimeProgressBarCustomView b, @NonNull TextView c_3, @NonNull TextView d) {
    this.rootView = rootView;
    this.b = b;
    this.c_3 = c_3;
    this.d = d;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static x3 b(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Merge layouts need a parent and must be attached at once. Calling b twice on the same parent
    // inflates a second set of children.
    inflater.inflate(R.layout.time_progress_view, parent);
    return bind(parent);
  }

  @NonNull
  public static x3 bind(@NonNull View rootView) {
    TimeProgressBarCustomView b = rootView.findViewById(R.id.b);
    if (b == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.b));
    }
    // c_3 is checked before d, so if both are missing, c_3 is the one reported.
    TextView c_3 = rootView.findViewById(R.id.c_3);
    if (c_3 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.c_3));
    }
    TextView d = rootView.findViewById(R.id.d);
    if (d == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.d));
    }
    // No cast is made, so rootView may be any View that contains the three ids.
    return new x3(rootView, b, c_3, d);
  }
}
