/*
 * Interface with one method, which takes the MyProductsFragment to inject; its first annotation
 * names MyProductsFragment as the top-level class.
 */
package com.valsafen.android.internal.myproducts;

import com.dravono.apps.feature.myvisits.product.MyProductsFragment;

@com.valsafen.android.internal.ml0.a(topLevelClass = MyProductsFragment.class)
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.c.class)
@com.valsafen.android.internal.ol0.e
public interface MyProductsFragmentInjector {
  void inject(MyProductsFragment fragment);
}
