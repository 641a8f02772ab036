/*
 * Binds date_item, a LinearLayout root with a month TextView and a day-of-month TextView. inflate
 * creates the tree detached, optionally adds it to parent, and hands it to bind, which passes both
 * lookups straight to the private constructor.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of date_item.xml. */
public final class DateItemBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView monthView;

  @NonNull
  public final TextView dayOfMonthView;

  private DateItemBinding(@NonNull LinearLayout rootView, @NonNull TextView monthView, @NonNull TextView dayOfMonthView) {
    this.rootView = rootView;
    this.monthView = monthView;
    this.dayOfMonthView = dayOfMonthView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_item, parent, false);
    // With attachToParent true, parent must be non-null, since the view is attached through
    // parent.addView after inflating.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateItemBinding bind(@NonNull View rootView) {
    // Java evaluates the arguments left to right, so a root that is not a LinearLayout throws
    // ClassCastException before either lookup runs.
    return new DateItemBinding((LinearLayout) rootView, rootView.findViewById(R.id.monthView), rootView.findViewById(R.id.dayOfMonthView));
  }
}
