/*
 * Binds one item_fab_menu row, an icon beside a label: bind finds both by id under a LinearLayout
 * root, and m0 calls bind on each included row of the expandable menu.
 */
package com.valsafen.android.internal.fz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of item_fab_menu.xml, one action of the expandable button: d its label, b its icon. */
public final class t implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout fabMenuLayout;

  @NonNull
  public final ImageView b;

  @NonNull
  public final TextView d;

  private t(@NonNull LinearLayout rootView, @NonNull ImageView b, @NonNull TextView d) {
    this.rootView = rootView;
    this.fabMenuLayout = rootView;
    this.b = b;
    this.d = d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static t inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the row's own root; attaching afterward needs a
    // parent.
    View root = inflater.inflate(R.layout.item_fab_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static t bind(@NonNull View rootView) {
    ImageView icon = rootView.findViewById(R.id.fabMenuIcon);
    TextView label = rootView.findViewById(R.id.fabMenuLabel);
    // Fails on a missing icon or label rather than leaving a null field.
    if (icon == null || label == null) {
      throw new NullPointerException("Missing required view in item_fab_menu");
    }
    // The cast throws unless the row's root is a LinearLayout.
    return new t((LinearLayout) rootView, icon, label);
  }
}
