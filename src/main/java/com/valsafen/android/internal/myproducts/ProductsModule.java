/*
 * Groups two nested holders for the products view model. FeatureModule's static isFeatureEnabled()
 * always returns true, and FeatureEnabledProvider forwards to it. BindingModule's abstract
 * bindFeature exposes a ProductsViewModel as an m0. The outer class and both nested classes have
 * private constructors, so none can be instantiated from outside.
 */
package com.valsafen.android.internal.myproducts;

import com.valsafen.android.internal.gb.m0;
import com.valsafen.android.internal.uk0.i;

@com.valsafen.android.internal.ml0.a(
    topLevelClass = ProductsViewModel.class
)
public final class ProductsModule {
  private ProductsModule() {
  }

  @com.valsafen.android.internal.uk0.h
  @com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.b.class)
  public static final class FeatureModule {
    private FeatureModule() {
    }

    @com.valsafen.android.internal.dm0.d
    @com.valsafen.android.internal.dm0.f(ProductsViewModel.class)
    @i
    @com.valsafen.android.internal.el0.f.a
    public static boolean isFeatureEnabled() {
      return true;
    }
  }

  @com.valsafen.android.internal.uk0.h
  @com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.f.class)
  public abstract static class BindingModule {
    private BindingModule() {
    }

    @com.valsafen.android.internal.dm0.d
    @com.valsafen.android.internal.dm0.f(ProductsViewModel.class)
    @com.valsafen.android.internal.uk0.a
    @com.valsafen.android.internal.el0.f
    public abstract m0 bindFeature(ProductsViewModel useCaseBlock);
  }
}
