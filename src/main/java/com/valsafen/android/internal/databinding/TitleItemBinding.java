/*
 * Inflates or wraps the title item layout, which is a lone TextView. inflate ends in bind, which
 * passes that view as both root and titleView, so text set on titleView lands on the root.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of title_item.xml. */
public final class TitleItemBinding implements HasRootView {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleView;

  private TitleItemBinding(@NonNull TextView rootView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater only borrows parent's layout params;
    // attachToParent set to true requires a parent.
    View root = inflater.inflate(R.layout.title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleItemBinding bind(@NonNull View rootView) {
    // Both casts are on the same view and throw ClassCastException for anything but a TextView.
    return new TitleItemBinding((TextView) rootView, (TextView) rootView);
  }
}
