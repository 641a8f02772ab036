/*
 * Fills the fields of a MyProductsFragment from four held suppliers. Each supplier is read with
 * get() inside injectMembers rather than in the constructor, so every injection reads them again.
 * Three values go through static helpers on MvvmFragmentMembersInjector. The navigator goes
 * through this class's own injectNavigator, which writes the fragment's navigator field directly.
 */
package com.valsafen.android.internal.myproducts;

import com.dravono.apps.feature.myvisits.product.MyProductsFragment;
import com.valsafen.android.internal.bm0.k;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.coloring.EventConfigProvider;
import com.valsafen.android.internal.navigation.ConfigurationProvider;
import com.valsafen.android.internal.myvisits.IntentFactory;
import com.valsafen.android.internal.links.PersonDataSource;
import com.valsafen.android.internal.tr0.c;

@com.valsafen.android.internal.bm0.e
@w
public final class MyProductsFragmentMembersInjector implements com.valsafen.android.internal.uk0.g<MyProductsFragment> {
  private final c<EventConfigProvider> tracker;

  private final c<ConfigurationProvider> sessionStore;

  private final c<PersonDataSource> presenter;

  private final c<IntentFactory> navigator;

  public MyProductsFragmentMembersInjector(c<EventConfigProvider> tracker,
      c<ConfigurationProvider> sessionStore, c<PersonDataSource> presenter,
      c<IntentFactory> navigator) {
    this.tracker = tracker;
    this.sessionStore = sessionStore;
    this.presenter = presenter;
    this.navigator = navigator;
  }

  public static com.valsafen.android.internal.uk0.g<MyProductsFragment> create(c<EventConfigProvider> tracker,
      c<ConfigurationProvider> sessionStore, c<PersonDataSource> presenter,
      c<IntentFactory> navigator) {
    return new MyProductsFragmentMembersInjector(tracker, sessionStore, presenter, navigator);
  }

  @Override
  public void injectMembers(MyProductsFragment instance) {
    // The field names do not match the roles they fill. The EventConfigProvider from tracker
    // becomes the app coloring manager, sessionStore's ConfigurationProvider becomes the core UI
    // navigator, and presenter's PersonDataSource becomes the link handler.
    com.valsafen.android.internal.injection.MvvmFragmentMembersInjector.injectAppColoringManager(instance, tracker.get());
    com.valsafen.android.internal.injection.MvvmFragmentMembersInjector.injectCoreUINavigator(instance, sessionStore.get());
    com.valsafen.android.internal.injection.MvvmFragmentMembersInjector.injectLinkHandler(instance, presenter.get());
    injectNavigator(instance, navigator.get());
  }

  /**
   * This method is static and carries the field's full name, so it can be called without an
   * injector instance. The field lives in another package, so it must be public for this
   * assignment to compile.
   */
  @k("com.dravono.apps.feature.myvisits.product.MyProductsFragment.navigator")
  public static void injectNavigator(MyProductsFragment instance, IntentFactory navigator) {
    instance.navigator = navigator;
  }
}
