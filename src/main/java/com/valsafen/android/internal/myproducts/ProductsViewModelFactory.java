/*
 * Creates ProductsViewModel instances from five held suppliers. get() reads every supplier at call
 * time and passes the values, in constructor order, to newInstance. newInstance builds a new view
 * model on each call. create() and the constructor only store the suppliers.
 */
package com.valsafen.android.internal.myproducts;

import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.data.DispatcherProvider;
import com.valsafen.android.internal.events.EventBus;
import com.valsafen.android.internal.injection.ScreenDependencies;
import com.valsafen.android.internal.mapping.ProductMapper;
import com.valsafen.android.internal.tr0.c;

@com.valsafen.android.internal.bm0.e
@w
@x
public final class ProductsViewModelFactory implements com.valsafen.android.internal.bm0.h<ProductsViewModel> {
  /**
   * The field names do not follow their types: repository supplies ScreenDependencies, useCase
   * supplies an EventBus, and config supplies a ProductsGateway. The argument order in get() must
   * match the ProductsViewModel constructor, so keep the two in step when adding a dependency.
   */
  private final c<ScreenDependencies> repository;

  private final c<EventBus> useCase;

  private final c<ProductMapper> mapper;

  private final c<DispatcherProvider> dispatcher;

  private final c<ProductsGateway> config;

  public ProductsViewModelFactory(c<ScreenDependencies> repository,
      c<EventBus> useCase, c<ProductMapper> mapper, c<DispatcherProvider> dispatcher,
      c<ProductsGateway> config) {
    this.repository = repository;
    this.useCase = useCase;
    this.mapper = mapper;
    this.dispatcher = dispatcher;
    this.config = config;
  }

  @Override
  public ProductsViewModel get() {
    return newInstance(repository.get(), useCase.get(), mapper.get(), dispatcher.get(), config.get());
  }

  public static ProductsViewModelFactory create(c<ScreenDependencies> repository,
      c<EventBus> useCase, c<ProductMapper> mapper, c<DispatcherProvider> dispatcher,
      c<ProductsGateway> config) {
    return new ProductsViewModelFactory(repository, useCase, mapper, dispatcher, config);
  }

  public static ProductsViewModel newInstance(ScreenDependencies repository, EventBus useCase,
      ProductMapper mapper, DispatcherProvider dispatcher, ProductsGateway config) {
    return new ProductsViewModel(repository, useCase, mapper, dispatcher, config);
  }
}
