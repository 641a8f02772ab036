/*
 * Fills the injectable fields of a RecommendationsListFragment from four providers stored at
 * construction. injectMembers calls get once on each provider, passes the repository, session and
 * dispatcher values to y.b, y.c and y.d in that order, then writes the ViewModel factory field
 * through its own static setter. The first three steps match ProductsListFragmentMembersInjector;
 * only the last field differs.
 */
package com.dravono.apps.feature.items.list;

import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.injection.y;
import com.valsafen.android.internal.e70.b0;

@com.valsafen.android.internal.bm0.e
@w
public final class RecommendationsListFragmentMembersInjector implements com.valsafen.android.internal.uk0.g<RecommendationsListFragment> {

    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> repositoryProvider;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> sessionProvider;
    private final com.valsafen.android.internal.tr0.c<b0> dispatcherProvider;
    private final com.valsafen.android.internal.tr0.c<RecommendationsViewModel.RecommendationsViewModelFactory> viewModelFactoryProvider;

    /**
     * Stores the providers without calling get or checking for null; all resolution waits for
     * injectMembers.
     */
    public RecommendationsListFragmentMembersInjector(
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> repositoryProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> sessionProvider,
            com.valsafen.android.internal.tr0.c<b0> dispatcherProvider,
            com.valsafen.android.internal.tr0.c<RecommendationsViewModel.RecommendationsViewModelFactory> viewModelFactoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static com.valsafen.android.internal.uk0.g<RecommendationsListFragment> create(
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> repositoryProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> sessionProvider,
            com.valsafen.android.internal.tr0.c<b0> dispatcherProvider,
            com.valsafen.android.internal.tr0.c<RecommendationsViewModel.RecommendationsViewModelFactory> viewModelFactoryProvider) {
        // Static counterpart of the constructor with the same parameter order, returned as the
        // uk0.g interface.
        return new RecommendationsListFragmentMembersInjector(repositoryProvider, sessionProvider, dispatcherProvider, viewModelFactoryProvider);
    }

    /**
     * Assigns recommendationsViewModelFactory directly through package access, storing null
     * unchanged if that is what was passed.
     */
    @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.items.list.RecommendationsListFragment.recommendationsViewModelFactory")
    public static void setRecommendationsViewModelFactory(RecommendationsListFragment instance,
            RecommendationsViewModel.RecommendationsViewModelFactory recommendationsViewModelFactory) {
        instance.recommendationsViewModelFactory = recommendationsViewModelFactory;
    }

    @Override
    public void injectMembers(RecommendationsListFragment instance) {
        y.b(instance, repositoryProvider.get());
        y.c(instance, sessionProvider.get());
        y.d(instance, dispatcherProvider.get());
        setRecommendationsViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
