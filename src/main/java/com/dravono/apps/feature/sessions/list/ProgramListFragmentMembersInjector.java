/*
 * Fills the injectable fields of a ProgramListFragment from seven providers it stores but does not
 * resolve until injectMembers runs. Each injectMembers call fetches one value from every provider,
 * in a fixed order. The first three values go through static methods on y; the other four are
 * written through this class's own static inject methods, which assign package-visible fields on
 * the fragment. Those static methods can also be called on their own to set a single field.
 */
package com.dravono.apps.feature.sessions.list;

import com.dravono.apps.core.ui.base.filter.FilterCommunicator;
import com.valsafen.android.internal.bm0.k;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.injection.y;
import com.valsafen.android.internal.e70.b0;

@com.valsafen.android.internal.bm0.e
@w
public final class ProgramListFragmentMembersInjector implements com.valsafen.android.internal.uk0.g<ProgramListFragment> {
    /**
     * Passed to y.b in injectMembers; the other two y calls use secondaryProvider and
     * viewModelProvider.
     */
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> baseProvider;

    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> secondaryProvider;

    private final com.valsafen.android.internal.tr0.c<b0> viewModelProvider;

    private final com.valsafen.android.internal.tr0.c<FilterCommunicator> filterCommunicatorProvider;

    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.kd0.d> programCommunicatorProvider;

    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.c40.a> advertActionHandlerProvider;

    /**
     * Provides the ProgramListViewModel.Factory that injectMembers writes into
     * programViewModelFactory.
     */
    private final com.valsafen.android.internal.tr0.c<ProgramListViewModel.Factory> programViewModelFactoryProvider;

    /**
     * Only stores the providers; none of them is called until injectMembers runs.
     */
    public ProgramListFragmentMembersInjector(
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> baseProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> secondaryProvider,
            com.valsafen.android.internal.tr0.c<b0> viewModelProvider,
            com.valsafen.android.internal.tr0.c<FilterCommunicator> filterCommunicatorProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.kd0.d> programCommunicatorProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.c40.a> advertActionHandlerProvider,
            com.valsafen.android.internal.tr0.c<ProgramListViewModel.Factory> programViewModelFactoryProvider) {
        this.baseProvider = baseProvider;
        this.secondaryProvider = secondaryProvider;
        this.viewModelProvider = viewModelProvider;
        this.filterCommunicatorProvider = filterCommunicatorProvider;
        this.programCommunicatorProvider = programCommunicatorProvider;
        this.advertActionHandlerProvider = advertActionHandlerProvider;
        this.programViewModelFactoryProvider = programViewModelFactoryProvider;
    }

    /**
     * Static entry point that does the same as the constructor, so callers can build the injector
     * without calling new.
     */
    public static com.valsafen.android.internal.uk0.g<ProgramListFragment> create(
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> baseProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> secondaryProvider,
            com.valsafen.android.internal.tr0.c<b0> viewModelProvider,
            com.valsafen.android.internal.tr0.c<FilterCommunicator> filterCommunicatorProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.kd0.d> programCommunicatorProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.c40.a> advertActionHandlerProvider,
            com.valsafen.android.internal.tr0.c<ProgramListViewModel.Factory> programViewModelFactoryProvider) {
        return new ProgramListFragmentMembersInjector(baseProvider, secondaryProvider, viewModelProvider, filterCommunicatorProvider, programCommunicatorProvider, advertActionHandlerProvider, programViewModelFactoryProvider);
    }

    /**
     * The k annotation's string names the fragment field this method writes; the other three
     * static injectors follow the same pattern.
     */
    @k("com.dravono.apps.feature.sessions.list.ProgramListFragment.advertActionHandler")
    public static void injectAdvertActionHandler(ProgramListFragment instance,
            com.valsafen.android.internal.c40.a advertActionHandler) {
        // Plain assignment with no null check, so whatever value is given, null included, replaces
        // the field.
        instance.advertActionHandler = advertActionHandler;
    }

    @k("com.dravono.apps.feature.sessions.list.ProgramListFragment.filterCommunicator")
    public static void injectFilterCommunicator(ProgramListFragment instance,
            FilterCommunicator filterCommunicator) {
        instance.filterCommunicator = filterCommunicator;
    }

    @k("com.dravono.apps.feature.sessions.list.ProgramListFragment.programCommunicator")
    public static void injectProgramCommunicator(ProgramListFragment instance,
            com.valsafen.android.internal.kd0.d programCommunicator) {
        instance.programCommunicator = programCommunicator;
    }

    @k("com.dravono.apps.feature.sessions.list.ProgramListFragment.programViewModelFactory")
    public static void injectProgramViewModelFactory(ProgramListFragment instance,
            ProgramListViewModel.Factory programViewModelFactory) {
        instance.programViewModelFactory = programViewModelFactory;
    }

    @Override
    public void injectMembers(ProgramListFragment instance) {
        // get() runs on every call, so injecting a second fragment pulls fresh values from each
        // provider rather than reusing the first ones.
        y.b(instance, baseProvider.get());
        y.c(instance, secondaryProvider.get());
        y.d(instance, viewModelProvider.get());
        // The fragment's own four fields are set after the three y calls, in the order written
        // here.
        injectFilterCommunicator(instance, filterCommunicatorProvider.get());
        injectProgramCommunicator(instance, programCommunicatorProvider.get());
        injectAdvertActionHandler(instance, advertActionHandlerProvider.get());
        injectProgramViewModelFactory(instance, programViewModelFactoryProvider.get());
    }
}
