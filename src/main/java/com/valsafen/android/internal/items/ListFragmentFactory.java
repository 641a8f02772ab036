/*
 * Builds ProductsViewModel objects that need one caller-supplied ListArgs value plus thirteen
 * injected inputs. The factory stores thirteen holders. createList(args) reads every holder at
 * call time and puts args in second place, between the ScreenDependencies and the EventBus. There
 * is no no-argument get(), so a view model can only be made once the caller has its ListArgs.
 * Several field names differ from the types they hold: userProvider holds an EventBus,
 * accountProvider a ListDataSource, cartProvider Analytics and bookmarkProvider an ItemFooter. The
 * declared types decide what is wired.
 */
package com.valsafen.android.internal.items;

import com.dravono.apps.feature.items.list.ProductsViewModel;
import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.common.LocaleSource;
import com.valsafen.android.internal.injection.ScreenDependencies;
import com.valsafen.android.internal.listing.FilterSource;
import com.valsafen.android.internal.listing.ListDataSource;
import com.valsafen.android.internal.lists.ListRepository;
import com.valsafen.android.internal.recommendations.RecommendationsRepository;
import com.valsafen.android.internal.recommendations.RecommendationsSettings;
import com.valsafen.android.internal.resources2.Analytics;
import com.valsafen.android.internal.session.EventBus;
import com.valsafen.android.internal.tracking.Tracker;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@x
public final class ListFragmentFactory {
  /**
   * Its get() yields the ScreenDependencies that become the first ProductsViewModel argument,
   * ahead of args.
   */
  private final com.valsafen.android.internal.tr0.c<ScreenDependencies> sessionProvider;

  /**
   * Its get() yields an EventBus, passed third, right after args.
   */
  private final com.valsafen.android.internal.tr0.c<EventBus> userProvider;

  /**
   * Its get() yields a ListDataSource, passed fourth.
   */
  private final com.valsafen.android.internal.tr0.c<ListDataSource> accountProvider;

  /**
   * Its get() yields an Analytics object, passed fifth.
   */
  private final com.valsafen.android.internal.tr0.c<Analytics> cartProvider;

  private final com.valsafen.android.internal.tr0.c<LocaleSource> localeProvider;

  private final com.valsafen.android.internal.tr0.c<FilterSource> filterProvider;

  /**
   * Its get() yields an ItemFooter. ItemFooterFactory in this package builds that type from an
   * event config and a products repository.
   */
  private final com.valsafen.android.internal.tr0.c<ItemFooter> bookmarkProvider;

  /**
   * Its get() yields an ItemFilter, the type ItemFilterFactory builds from Analytics, passed
   * ninth.
   */
  private final com.valsafen.android.internal.tr0.c<ItemFilter> itemFilterProvider;

  private final com.valsafen.android.internal.tr0.c<ListRepository> listRepositoryProvider;

  /**
   * Its get() yields an ItemHeader, the type ItemHeaderFactory builds from a ProductsDataSource,
   * passed eleventh.
   */
  private final com.valsafen.android.internal.tr0.c<ItemHeader> itemHeaderProvider;

  private final com.valsafen.android.internal.tr0.c<RecommendationsRepository> recommendationsRepositoryProvider;

  private final com.valsafen.android.internal.tr0.c<RecommendationsSettings> recommendationsSettingsProvider;

  private final com.valsafen.android.internal.tr0.c<Tracker> tracker;

  /**
   * The constructor only stores the thirteen holders, so nothing is read until createList() runs.
   * create() and any direct caller must give the holders in this order.
   */
  public ListFragmentFactory(com.valsafen.android.internal.tr0.c<ScreenDependencies> sessionProvider,
      com.valsafen.android.internal.tr0.c<EventBus> userProvider,
      com.valsafen.android.internal.tr0.c<ListDataSource> accountProvider,
      com.valsafen.android.internal.tr0.c<Analytics> cartProvider,
      com.valsafen.android.internal.tr0.c<LocaleSource> localeProvider,
      com.valsafen.android.internal.tr0.c<FilterSource> filterProvider,
      com.valsafen.android.internal.tr0.c<ItemFooter> bookmarkProvider,
      com.valsafen.android.internal.tr0.c<ItemFilter> itemFilterProvider,
      com.valsafen.android.internal.tr0.c<ListRepository> listRepositoryProvider,
      com.valsafen.android.internal.tr0.c<ItemHeader> itemHeaderProvider,
      com.valsafen.android.internal.tr0.c<RecommendationsRepository> recommendationsRepositoryProvider,
      com.valsafen.android.internal.tr0.c<RecommendationsSettings> recommendationsSettingsProvider,
      com.valsafen.android.internal.tr0.c<Tracker> tracker) {
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
    this.accountProvider = accountProvider;
    this.cartProvider = cartProvider;
    this.localeProvider = localeProvider;
    this.filterProvider = filterProvider;
    this.bookmarkProvider = bookmarkProvider;
    this.itemFilterProvider = itemFilterProvider;
    this.listRepositoryProvider = listRepositoryProvider;
    this.itemHeaderProvider = itemHeaderProvider;
    this.recommendationsRepositoryProvider = recommendationsRepositoryProvider;
    this.recommendationsSettingsProvider = recommendationsSettingsProvider;
    this.tracker = tracker;
  }

  public ProductsViewModel createList(ListArgs args) {
    // Each holder is read once per call, left to right, so every view model gets whatever those
    // holders hand out at that moment. args is passed through as given, with no null check here.
    // If any holder throws, no view model is built.
    return newInstance(sessionProvider.get(), args, userProvider.get(), accountProvider.get(), cartProvider.get(), localeProvider.get(), filterProvider.get(), bookmarkProvider.get(), itemFilterProvider.get(), listRepositoryProvider.get(), itemHeaderProvider.get(), recommendationsRepositoryProvider.get(), recommendationsSettingsProvider.get(), tracker.get());
  }

  public static ListFragmentFactory create(
      com.valsafen.android.internal.tr0.c<ScreenDependencies> sessionProvider,
      com.valsafen.android.internal.tr0.c<EventBus> userProvider,
      com.valsafen.android.internal.tr0.c<ListDataSource> accountProvider,
      com.valsafen.android.internal.tr0.c<Analytics> cartProvider,
      com.valsafen.android.internal.tr0.c<LocaleSource> localeProvider,
      com.valsafen.android.internal.tr0.c<FilterSource> filterProvider,
      com.valsafen.android.internal.tr0.c<ItemFooter> bookmarkProvider,
      com.valsafen.android.internal.tr0.c<ItemFilter> itemFilterProvider,
      com.valsafen.android.internal.tr0.c<ListRepository> listRepositoryProvider,
      com.valsafen.android.internal.tr0.c<ItemHeader> itemHeaderProvider,
      com.valsafen.android.internal.tr0.c<RecommendationsRepository> recommendationsRepositoryProvider,
      com.valsafen.android.internal.tr0.c<RecommendationsSettings> recommendationsSettingsProvider,
      com.valsafen.android.internal.tr0.c<Tracker> tracker) {
    return new ListFragmentFactory(sessionProvider, userProvider, accountProvider, cartProvider, localeProvider, filterProvider, bookmarkProvider, itemFilterProvider, listRepositoryProvider, itemHeaderProvider, recommendationsRepositoryProvider, recommendationsSettingsProvider, tracker);
  }

  /**
   * The parameter order follows the ProductsViewModel constructor, with args second. Every
   * parameter here has a different declared type, so each argument can be matched to its slot by
   * type alone.
   */
  public static ProductsViewModel newInstance(ScreenDependencies session, ListArgs args,
      EventBus user, ListDataSource account, Analytics cart, LocaleSource locale, FilterSource filter,
      ItemFooter bookmark, ItemFilter itemFilter, ListRepository listRepository, ItemHeader itemHeader,
      RecommendationsRepository recommendationsRepository,
      RecommendationsSettings recommendationsSettings, Tracker tracker) {
    return new ProductsViewModel(session, args, user, account, cart, locale, filter, bookmark, itemFilter, listRepository, itemHeader, recommendationsRepository, recommendationsSettings, tracker);
  }
}
