/*
 * Fills the injectable fields of a ProductsListFragment from six providers given at construction.
 * injectMembers calls get once on each provider per call: the repository, session and dispatcher
 * values go to y.b, y.c and y.d, then this class's own static setters write the filter
 * communicator, advert action handler and ViewModel factory fields. Those setters assign the
 * fragment's fields directly, which works because ProductsListFragment lives in this same package.
 * create is a static way to build the injector, typed as uk0.g.
 */
package com.dravono.apps.feature.items.list;

import com.dravono.apps.core.ui.base.filter.FilterCommunicator;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.injection.y;
import com.valsafen.android.internal.e70.b0;

@com.valsafen.android.internal.bm0.e
@w
public final class ProductsListFragmentMembersInjector implements com.valsafen.android.internal.uk0.g<ProductsListFragment> {

    /**
     * Providers rather than values are stored, so each injectMembers call asks every provider
     * again through get.
     */
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> repositoryProvider;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> sessionProvider;
    private final com.valsafen.android.internal.tr0.c<b0> dispatcherProvider;
    private final com.valsafen.android.internal.tr0.c<FilterCommunicator> filterCommunicatorProvider;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.c40.a> advertActionHandlerProvider;
    private final com.valsafen.android.internal.tr0.c<ProductsViewModel.ViewModelFactory> viewModelFactoryProvider;

    /**
     * Only stores the providers and checks none for null; nothing is resolved until injectMembers,
     * where a null provider would fail at get.
     */
    public ProductsListFragmentMembersInjector(
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> repositoryProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> sessionProvider,
            com.valsafen.android.internal.tr0.c<b0> dispatcherProvider,
            com.valsafen.android.internal.tr0.c<FilterCommunicator> filterCommunicatorProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.c40.a> advertActionHandlerProvider,
            com.valsafen.android.internal.tr0.c<ProductsViewModel.ViewModelFactory> viewModelFactoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.filterCommunicatorProvider = filterCommunicatorProvider;
        this.advertActionHandlerProvider = advertActionHandlerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static com.valsafen.android.internal.uk0.g<ProductsListFragment> create(
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> repositoryProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> sessionProvider,
            com.valsafen.android.internal.tr0.c<b0> dispatcherProvider,
            com.valsafen.android.internal.tr0.c<FilterCommunicator> filterCommunicatorProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.c40.a> advertActionHandlerProvider,
            com.valsafen.android.internal.tr0.c<ProductsViewModel.ViewModelFactory> viewModelFactoryProvider) {
        // Same parameters in the same order as the constructor; the result is exposed only through
        // the uk0.g interface.
        return new ProductsListFragmentMembersInjector(repositoryProvider, sessionProvider, dispatcherProvider, filterCommunicatorProvider, advertActionHandlerProvider, viewModelFactoryProvider);
    }

    /**
     * The annotation string names the field this setter writes; the value is assigned without any
     * check, so null is stored as given.
     */
    @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.items.list.ProductsListFragment.advertActionHandler")
    public static void setAdvertActionHandler(ProductsListFragment instance,
            com.valsafen.android.internal.c40.a advertActionHandler) {
        instance.advertActionHandler = advertActionHandler;
    }

    /**
     * Writes filterCommunicator directly, with no null check, so the field holds whatever the
     * provider returned.
     */
    @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.items.list.ProductsListFragment.filterCommunicator")
    public static void setFilterCommunicator(ProductsListFragment instance,
            FilterCommunicator filterCommunicator) {
        instance.filterCommunicator = filterCommunicator;
    }

    /**
     * Assigns the ViewModel factory the fragment uses, as given, with no validation.
     */
    @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.items.list.ProductsListFragment.productsListViewModelFactory")
    public static void setProductsListViewModelFactory(ProductsListFragment instance,
            ProductsViewModel.ViewModelFactory productsListViewModelFactory) {
        instance.productsListViewModelFactory = productsListViewModelFactory;
    }

    @Override
    public void injectMembers(ProductsListFragment instance) {
        y.b(instance, repositoryProvider.get());
        y.c(instance, sessionProvider.get());
        y.d(instance, dispatcherProvider.get());
        setFilterCommunicator(instance, filterCommunicatorProvider.get());
        setAdvertActionHandler(instance, advertActionHandlerProvider.get());
        setProductsListViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
