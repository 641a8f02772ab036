/*
 * Gives references to the views of the products_hint layout: a title, an action button, a subtitle
 * and a tint view. bind looks each one up by id under a view the caller has already inflated, as
 * FragmentProductBinding.inflate does for its bottomBar.
 */
package com.dravono.apps.feature.items.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.dravono.apps.feature.items.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of products_hint.xml: the hint bar below a product page. */
public final class ProductsHintBinding implements HasRootView {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView bottomSubtitle;

  @NonNull
  public final View bottomTintView;

  private ProductsHintBinding(@NonNull View rootView, @NonNull TextView titleView, @NonNull Button actionButton,
      @NonNull TextView bottomSubtitle, @NonNull View bottomTintView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.bottomSubtitle = bottomSubtitle;
    this.bottomTintView = bottomTintView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsHintBinding bind(@NonNull View rootView) {
    // Nothing is inflated here; the given view becomes the root that getRoot returns.
    return new ProductsHintBinding(rootView, rootView.findViewById(R.id.titleView), rootView.findViewById(R.id.actionButton),
        rootView.findViewById(R.id.bottomSubtitle), rootView.findViewById(R.id.bottomTintView));
  }
}
