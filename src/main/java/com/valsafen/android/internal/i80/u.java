/*
 * Binds the channel date row: d inflates item_channel_date and the constructor finds the day text
 * b.
 */
package com.valsafen.android.internal.i80;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of item_channel_date.xml: b the day. */
public final class u implements HasRootView {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView b;

  private u(@NonNull View rootView) {
    this.rootView = rootView;
    this.b = rootView.requireViewById(R.id.channelDate);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static u d(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent goes straight to inflate, and the returned view is what b is searched under
    // with requireViewById.
    return new u(inflater.inflate(R.layout.item_channel_date, parent, attachToParent));
  }
}
