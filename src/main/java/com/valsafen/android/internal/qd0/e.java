/*
 * Holds the views of the player's control bar, looked up once by id under a LinearLayout root so
 * callers can reach them as fields. Instances come only from bind, since the constructor is
 * private.
 */
package com.valsafen.android.internal.qd0;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of player_controls.xml. */
public final class e implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final TextView c_3;

  @NonNull
  public final ImageView d;

  @NonNull
  public final SeekBar e_3;

  @NonNull
  public final TextView f;

  private e(@NonNull LinearLayout rootView, @NonNull ImageView b, @NonNull TextView c_3, @NonNull ImageView d, @NonNull SeekBar e_3, @NonNull TextView f) {
    this.rootView = rootView;
    this.b = b;
    this.c_3 = c_3;
    this.d = d;
    this.e_3 = e_3;
    this.f = f;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a LinearLayout, or the cast throws ClassCastException. The fields b, c_3, d,
   * e_3 and f take the views playerFullscreen, playerLive, playerPlayPause, playerSeek and
   * playerTime, in that order.
   */
  @NonNull
  public static e bind(@NonNull View rootView) {
    return new e((LinearLayout) rootView, rootView.findViewById(R.id.playerFullscreen), rootView.findViewById(R.id.playerLive), rootView.findViewById(R.id.playerPlayPause), rootView.findViewById(R.id.playerSeek), rootView.findViewById(R.id.playerTime));
  }
}
