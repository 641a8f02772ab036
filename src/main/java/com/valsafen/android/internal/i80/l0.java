/*
 * Binds the channel loading row: d inflates item_channel_loading and the constructor finds the
 * loading indicator b.
 */
package com.valsafen.android.internal.i80;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of item_channel_loading.xml: b the loading indicator. */
public final class l0 implements HasRootView {
  @NonNull
  private final View rootView;

  @NonNull
  public final View b;

  private l0(@NonNull View rootView) {
    this.rootView = rootView;
    this.b = rootView.requireViewById(R.id.channelLoading);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static l0 d(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Binds whatever view inflate returns for these arguments; b is then searched below it with
    // requireViewById, which throws if not found.
    return new l0(inflater.inflate(R.layout.item_channel_loading, parent, attachToParent));
  }
}
