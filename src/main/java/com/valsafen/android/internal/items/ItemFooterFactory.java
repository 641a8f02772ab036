/*
 * Builds ItemFooter objects from an EventConfigProvider and a ProductsRepository. Each get() reads
 * both holders again and forwards the values to newInstance(). newInstance() calls the ItemFooter
 * constructor with the event config first and the repository second.
 */
package com.valsafen.android.internal.items;

import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.config.EventConfigProvider;
import com.valsafen.android.internal.products.ProductsRepository;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@x
public final class ItemFooterFactory implements com.valsafen.android.internal.bm0.h<ItemFooter> {
  /**
   * Its get() yields the EventConfigProvider itself and is called once for each footer built.
   */
  private final com.valsafen.android.internal.tr0.c<EventConfigProvider> eventConfigProvider;

  private final com.valsafen.android.internal.tr0.c<ProductsRepository> productsRepositoryProvider;

  public ItemFooterFactory(com.valsafen.android.internal.tr0.c<EventConfigProvider> eventConfigProvider,
      com.valsafen.android.internal.tr0.c<ProductsRepository> productsRepositoryProvider) {
    this.eventConfigProvider = eventConfigProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
  }

  @Override
  public ItemFooter get() {
    // Holders are read in constructor order. If either holder's get() throws, no footer is built.
    return newInstance(eventConfigProvider.get(), productsRepositoryProvider.get());
  }

  public static ItemFooterFactory create(
      com.valsafen.android.internal.tr0.c<EventConfigProvider> eventConfigProvider,
      com.valsafen.android.internal.tr0.c<ProductsRepository> productsRepositoryProvider) {
    return new ItemFooterFactory(eventConfigProvider, productsRepositoryProvider);
  }

  public static ItemFooter newInstance(EventConfigProvider eventConfig, ProductsRepository productsRepository) {
    return new ItemFooter(eventConfig, productsRepository);
  }
}
