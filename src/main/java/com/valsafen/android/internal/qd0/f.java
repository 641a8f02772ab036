/*
 * Holds the two image views of the simple player controls, found by id under a LinearLayout root;
 * instances come only from bind.
 */
package com.valsafen.android.internal.qd0;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of player_simple_controls.xml. */
public final class f implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final ImageView c_3;

  private f(@NonNull LinearLayout rootView, @NonNull ImageView b, @NonNull ImageView c_3) {
    this.rootView = rootView;
    this.b = b;
    this.c_3 = c_3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Field b takes the playerSimpleFullscreen view and c_3 the playerMute view. A root that is not
   * a LinearLayout fails the cast.
   */
  @NonNull
  public static f bind(@NonNull View rootView) {
    return new f((LinearLayout) rootView, rootView.findViewById(R.id.playerSimpleFullscreen), rootView.findViewById(R.id.playerMute));
  }
}
