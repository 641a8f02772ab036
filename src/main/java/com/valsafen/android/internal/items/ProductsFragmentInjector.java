package com.valsafen.android.internal.items;

import com.dravono.apps.feature.items.list.ProductsFragment;

/**
 * Only ProductsFragment instances are accepted for injection.
 */
@com.valsafen.android.internal.ml0.a(
    topLevelClass = ProductsFragment.class
)
@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.c.class)
public interface ProductsFragmentInjector {
  /**
   * Injects members into the given instance.
   *
   * @param instance an instance of ProductsFragment
   */
  void inject(ProductsFragment instance);
}
