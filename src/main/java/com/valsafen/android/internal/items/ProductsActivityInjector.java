package com.valsafen.android.internal.items;

import com.dravono.apps.feature.items.list.ProductsActivity;

/**
 * Only ProductsActivity instances are accepted for injection.
 */
@com.valsafen.android.internal.ml0.a(
    topLevelClass = ProductsActivity.class
)
@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.a.class)
public interface ProductsActivityInjector {
  /**
   * Injects members into the given instance.
   *
   * @param instance an instance of ProductsActivity
   */
  void inject(ProductsActivity instance);
}
