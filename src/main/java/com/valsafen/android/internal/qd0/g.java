/*
 * Holds the whole player view: a FrameLayout root with the tap area, loader, play button, poster,
 * web view and the two nested control bars. The control bars get their own bindings, built from
 * their sub-roots. d inflates player_view and then calls bind. bind finds each view through
 * require, which throws with the resource name when an id is absent.
 */
package com.valsafen.android.internal.qd0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.dravono.apps.core.ui.widget.DravonoLoader;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of player_view.xml. */
public final class g implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final e c_3;

  @NonNull
  public final View d;

  @NonNull
  public final DravonoLoader e_3;

  @NonNull
  public final Button f;

  @NonNull
  public final ImageView g;

  @NonNull
  public final f h_3;

  @NonNull
  public final WebView i;

  private g(@NonNull FrameLayout rootView, @NonNull e c_3, @NonNull View d, @NonNull DravonoLoader e_3, @NonNull Button f, @NonNull ImageView g, @NonNull f h_3, @NonNull WebView i) {
    this.rootView = rootView;
    this.c_3 = c_3;
    this.d = d;
    this.e_3 = e_3;
    this.f = f;
    this.g = g;
    this.h_3 = h_3;
    this.i = i;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachToParent false still gives the root layout params from a non-null parent,
   * while the caller decides on attaching. With attachToParent true, parent must not be null.
   */
  @NonNull
  public static g d(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static g bind(@NonNull View rootView) {
    // The nested bindings e and f receive the playerControls and playerSimpleControls views as
    // their roots, so those views must be LinearLayouts.
    return new g((FrameLayout) rootView, e.bind(require(rootView, R.id.playerControls)), require(rootView, R.id.playerTapArea), require(rootView, R.id.playerLoader), require(rootView, R.id.playerPlay), require(rootView, R.id.playerPoster), com.valsafen.android.internal.qd0.f.bind(require(rootView, R.id.playerSimpleControls)), require(rootView, R.id.playerWeb));
  }

  /**
   * T is inferred from the constructor parameter each result is passed to. A view of another type
   * fails with ClassCastException where the result is used, not inside this method.
   */
  private static <T extends View> T require(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // getResourceName turns the numeric id into its package:type/name form for the message.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
