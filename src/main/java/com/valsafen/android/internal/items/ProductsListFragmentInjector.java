package com.valsafen.android.internal.items;

import com.dravono.apps.feature.items.list.ProductsListFragment;

/**
 * Only ProductsListFragment instances are accepted for injection.
 */
@com.valsafen.android.internal.ml0.a(
    topLevelClass = ProductsListFragment.class
)
@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.c.class)
public interface ProductsListFragmentInjector {
  /**
   * Injects members into the given instance.
   *
   * @param instance an instance of ProductsListFragment
   */
  void inject(ProductsListFragment instance);
}
