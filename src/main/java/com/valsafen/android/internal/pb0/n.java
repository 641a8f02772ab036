package com.valsafen.android.internal.pb0;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/**
 * View binding of list_item_sort_type.xml (a row of the sort sheet): b marks the sort in use,
 * c_3 is the sort's icon and d its name.
 */
public final class n implements HasRootView {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final ImageView c_3;

  @NonNull
  public final TextView d;

  private n(@NonNull View rootView, @NonNull ImageView b, @NonNull ImageView c_3, @NonNull TextView d) {
    this.rootView = rootView;
    this.b = b;
    this.c_3 = c_3;
    this.d = d;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Binds an inflated row (bind). */
  @NonNull
  public static n a(@NonNull View root) {
    return new n(root, root.findViewById(R.id.sortSelected), root.findViewById(R.id.sortIcon), root.findViewById(R.id.sortName));
  }
}
