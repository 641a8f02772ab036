/*
 * Binds the offline QR scan layout, whose root is itself a ComposeView. The static d inflates the
 * layout and attaches it only when asked.
 */
package com.valsafen.android.internal.pc0;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of fragment_offline_qr_scan.xml. */
public final class f implements HasRootView {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView b;

  private f(@NonNull ComposeView rootView, @NonNull ComposeView b) {
    this.rootView = rootView;
    this.b = b;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static f d(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The cast only works if the layout's top element is a ComposeView.
    ComposeView root = (ComposeView) inflater.inflate(R.layout.fragment_offline_qr_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is passed twice, so getRoot() and b are the same object.
    return new f(root, root);
  }
}
