/*
 * Binds view_expandable_fab_menu: bind finds the main button and two included action rows by id,
 * binds each row through t.bind, and keeps the FrameLayout root; inflate creates the layout first
 * and then calls bind. The root serves both as getRoot and as layoutExpandableFabView.
 */
package com.valsafen.android.internal.fz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of view_expandable_fab_menu.xml: the main button, the scrim behind the menu and its two actions. */
public final class m0 implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, set from it in the constructor.
   */
  @NonNull
  public final FrameLayout layoutExpandableFabView;

  @NonNull
  public final FloatingActionButton menuFabButton;

  /**
   * Bound from the included item_fab_menu layout, so it holds that layout's icon and label.
   */
  @NonNull
  public final t scanCardLayoutIncluded;

  @NonNull
  public final t createQrLayoutIncluded;

  private m0(@NonNull FrameLayout rootView, @NonNull FloatingActionButton menuFabButton, @NonNull t scanCardLayoutIncluded,
      @NonNull t createQrLayoutIncluded) {
    this.rootView = rootView;
    this.layoutExpandableFabView = rootView;
    this.menuFabButton = menuFabButton;
    this.scanCardLayoutIncluded = scanCardLayoutIncluded;
    this.createQrLayoutIncluded = createQrLayoutIncluded;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static m0 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root comes back for bind.
    View root = inflater.inflate(R.layout.view_expandable_fab_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static m0 bind(@NonNull View rootView) {
    FloatingActionButton menuFabButton = rootView.findViewById(R.id.menuFabButton);
    View scanCard = rootView.findViewById(R.id.scanCardLayoutIncluded);
    View createQr = rootView.findViewById(R.id.createQrLayoutIncluded);
    if (menuFabButton == null || scanCard == null || createQr == null) {
      throw new NullPointerException("Missing required view in view_expandable_fab_menu");
    }
    // t.bind also throws if an included row lacks its icon or label, and the root must be a
    // FrameLayout for the cast.
    return new m0((FrameLayout) rootView, menuFabButton, t.bind(scanCard), t.bind(createQr));
  }
}
