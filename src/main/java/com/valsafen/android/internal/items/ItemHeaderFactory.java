/*
 * Builds ItemHeader objects, each wired to a ProductsDataSource that is read from the stored
 * holder when get() runs. create() wraps a holder in a new factory. newInstance() skips the holder
 * for callers that already have a data source.
 */
package com.valsafen.android.internal.items;

import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.products.ProductsDataSource;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@x
public final class ItemHeaderFactory implements com.valsafen.android.internal.bm0.h<ItemHeader> {
  private final com.valsafen.android.internal.tr0.c<ProductsDataSource> productsDataSourceProvider;

  public ItemHeaderFactory(
      com.valsafen.android.internal.tr0.c<ProductsDataSource> productsDataSourceProvider) {
    this.productsDataSourceProvider = productsDataSourceProvider;
  }

  @Override
  public ItemHeader get() {
    // The holder is asked once per header, so two headers share a data source only if the holder
    // returns the same one.
    return newInstance(productsDataSourceProvider.get());
  }

  public static ItemHeaderFactory create(
      com.valsafen.android.internal.tr0.c<ProductsDataSource> productsDataSourceProvider) {
    return new ItemHeaderFactory(productsDataSourceProvider);
  }

  public static ItemHeader newInstance(ProductsDataSource productsDataSource) {
    return new ItemHeader(productsDataSource);
  }
}
