/*
 * Wraps an inflated row whose root is a single TextView for one's own position. d inflates the
 * layout and can attach it, and bind wraps the root.
 */
package com.valsafen.android.internal.he0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.maps.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of map_my_location.xml: the directions picker's row for one's own position. */
public final class e implements HasRootView {
  @NonNull
  private final TextView rootView;

  private e(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static e d(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflating, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.map_my_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static e bind(@NonNull View rootView) {
    // The layout root is the whole row, so there is nothing to look up. A root that is not a
    // TextView fails this cast.
    return new e((TextView) rootView);
  }
}
