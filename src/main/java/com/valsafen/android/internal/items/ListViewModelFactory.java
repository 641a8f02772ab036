/*
 * Builds RecommendationsViewModel objects from a caller-supplied SearchArgs plus six injected
 * inputs: screen dependencies, a ListDataSource, a ProductsRepository, a FilterSource, a
 * SearchRepository and a LocaleSource. createList(args) reads every stored holder at call time and
 * puts args second, after the ScreenDependencies. There is no no-argument get(), so a view model
 * cannot be made until the caller has a SearchArgs value.
 */
package com.valsafen.android.internal.items;

import com.dravono.apps.feature.items.list.RecommendationsViewModel;
import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.common.LocaleSource;
import com.valsafen.android.internal.injection.ScreenDependencies;
import com.valsafen.android.internal.listing.FilterSource;
import com.valsafen.android.internal.listing.ListDataSource;
import com.valsafen.android.internal.products.ProductsRepository;
import com.valsafen.android.internal.search.SearchRepository;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@x
public final class ListViewModelFactory {
  /**
   * Its get() yields the ScreenDependencies that become the first RecommendationsViewModel
   * argument.
   */
  private final com.valsafen.android.internal.tr0.c<ScreenDependencies> sessionProvider;

  /**
   * This holder yields a ListDataSource, passed third, right after args.
   */
  private final com.valsafen.android.internal.tr0.c<ListDataSource> searchProvider;

  private final com.valsafen.android.internal.tr0.c<ProductsRepository> productsRepositoryProvider;

  private final com.valsafen.android.internal.tr0.c<FilterSource> filterSourceProvider;

  /**
   * Its get() yields a SearchRepository, passed sixth. It is kept separate from the
   * ProductsRepository holder, and each is read on its own.
   */
  private final com.valsafen.android.internal.tr0.c<SearchRepository> searchRepositoryProvider;

  private final com.valsafen.android.internal.tr0.c<LocaleSource> localeSourceProvider;

  /**
   * The constructor only stores the six holders, and none is read until createList() runs.
   * create() passes them on in the same order.
   */
  public ListViewModelFactory(com.valsafen.android.internal.tr0.c<ScreenDependencies> sessionProvider,
      com.valsafen.android.internal.tr0.c<ListDataSource> searchProvider,
      com.valsafen.android.internal.tr0.c<ProductsRepository> productsRepositoryProvider,
      com.valsafen.android.internal.tr0.c<FilterSource> filterSourceProvider,
      com.valsafen.android.internal.tr0.c<SearchRepository> searchRepositoryProvider,
      com.valsafen.android.internal.tr0.c<LocaleSource> localeSourceProvider) {
    this.sessionProvider = sessionProvider;
    this.searchProvider = searchProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.filterSourceProvider = filterSourceProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.localeSourceProvider = localeSourceProvider;
  }

  public RecommendationsViewModel createList(SearchArgs args) {
    // Each holder is read once per call, in constructor order. args is forwarded unchanged, with
    // no null check here, and if any holder throws, no view model is built.
    return newInstance(sessionProvider.get(), args, searchProvider.get(), productsRepositoryProvider.get(), filterSourceProvider.get(), searchRepositoryProvider.get(), localeSourceProvider.get());
  }

  public static ListViewModelFactory create(
      com.valsafen.android.internal.tr0.c<ScreenDependencies> sessionProvider,
      com.valsafen.android.internal.tr0.c<ListDataSource> searchProvider,
      com.valsafen.android.internal.tr0.c<ProductsRepository> productsRepositoryProvider,
      com.valsafen.android.internal.tr0.c<FilterSource> filterSourceProvider,
      com.valsafen.android.internal.tr0.c<SearchRepository> searchRepositoryProvider,
      com.valsafen.android.internal.tr0.c<LocaleSource> localeSourceProvider) {
    return new ListViewModelFactory(sessionProvider, searchProvider, productsRepositoryProvider, filterSourceProvider, searchRepositoryProvider, localeSourceProvider);
  }

  /**
   * Lets callers that already have all seven values build a view model without the holders. The
   * order is session, args, data source, products repository, filter source, search repository,
   * locale source.
   */
  public static RecommendationsViewModel newInstance(ScreenDependencies session, SearchArgs args,
      ListDataSource search, ProductsRepository productsRepository, FilterSource filterSource,
      SearchRepository searchRepository, LocaleSource localeSource) {
    return new RecommendationsViewModel(session, args, search, productsRepository, filterSource, searchRepository, localeSource);
  }
}
