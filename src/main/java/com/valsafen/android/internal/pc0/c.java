/*
 * Binds the card-scan hint views from a view that is already inflated. The static a looks up the
 * message, the got-it button, the title and the header by id, and keeps the given view as root.
 */
package com.valsafen.android.internal.pc0;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of card_scan_hint.xml. */
public final class c implements HasRootView {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final Button c;

  @NonNull
  public final TextView d;

  @NonNull
  public final View e;

  private c(@NonNull View rootView, @NonNull TextView b, @NonNull Button c, @NonNull TextView d, @NonNull View e) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Nothing is inflated here; pass the view with id card_scan_hint.
   */
  @NonNull
  public static c a(@NonNull View rootView) {
    return new c(rootView, rootView.findViewById(R.id.card_scan_hint_message), rootView.findViewById(R.id.card_scan_hint_got_it),
        rootView.findViewById(R.id.card_scan_hint_title), rootView.findViewById(R.id.card_scan_hint_header));
  }
}
