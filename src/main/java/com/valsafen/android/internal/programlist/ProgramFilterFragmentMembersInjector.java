/*
 * Fills the injected fields of a ProgramFilterFragment from seven providers. The constructor or
 * create stores the providers, and injectMembers then pulls one value from each and writes it. The
 * base-class fields go in first, through the MVVM fragment and base filter fragment injectors, and
 * then this class's own static setters write the date provider, program communicator and
 * navigator. Those setters assign the fragment's fields directly from another package, so the
 * fields must stay public.
 */
package com.valsafen.android.internal.programlist;

import com.dravono.apps.core.ui.base.filter.FilterCommunicator;
import com.dravono.apps.feature.sessions.list.ProgramFilterFragment;
import com.valsafen.android.internal.basefilter.BaseFilterFragmentMembersInjector;
import com.valsafen.android.internal.coloring.AppColoringManager;
import com.valsafen.android.internal.core.CoreUINavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import com.valsafen.android.internal.date.DateProvider;
import javax.inject.Provider;
import com.valsafen.android.internal.injection.MvvmFragmentMembersInjector;
import com.valsafen.android.internal.links.LinkHandler;
import com.valsafen.android.internal.sessionsnavigation.SessionsNavigator;

@DaggerGenerated
@QualifierMetadata
public final class ProgramFilterFragmentMembersInjector implements MembersInjector<ProgramFilterFragment> {
    private final Provider<FilterCommunicator> filterStoreProvider;
    /**
     * Go by the Provider types rather than the names: stringsProvider supplies the
     * AppColoringManager, filterProvider the CoreUINavigator and timeProvider the LinkHandler.
     */
    private final Provider<AppColoringManager> stringsProvider;
    private final Provider<CoreUINavigator> filterProvider;
    private final Provider<LinkHandler> timeProvider;
    private final Provider<DateProvider> dateProvider;
    private final Provider<ProgramCommunicator> programCommunicatorProvider;
    private final Provider<SessionsNavigator> navigatorProvider;

    /**
     * The parameter order differs from the field declaration order. Every argument has a distinct
     * Provider type, so a swapped argument in create fails to compile instead of injecting the
     * wrong object.
     */
    public ProgramFilterFragmentMembersInjector(Provider<AppColoringManager> stringsProvider,
                                                Provider<CoreUINavigator> filterProvider,
                                                Provider<LinkHandler> timeProvider,
                                                Provider<FilterCommunicator> filterStoreProvider,
                                                Provider<DateProvider> dateProvider,
                                                Provider<ProgramCommunicator> programCommunicatorProvider,
                                                Provider<SessionsNavigator> navigatorProvider) {
        this.stringsProvider = stringsProvider;
        this.filterProvider = filterProvider;
        this.timeProvider = timeProvider;
        this.filterStoreProvider = filterStoreProvider;
        this.dateProvider = dateProvider;
        this.programCommunicatorProvider = programCommunicatorProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<ProgramFilterFragment> create(Provider<AppColoringManager> stringsProvider,
                                                                Provider<CoreUINavigator> filterProvider,
                                                                Provider<LinkHandler> timeProvider,
                                                                Provider<FilterCommunicator> filterStoreProvider,
                                                                Provider<DateProvider> dateProvider, Provider<ProgramCommunicator> programCommunicatorProvider, Provider<SessionsNavigator> navigatorProvider) {
        return new ProgramFilterFragmentMembersInjector(stringsProvider, filterProvider, timeProvider, filterStoreProvider, dateProvider, programCommunicatorProvider, navigatorProvider);
    }

    /**
     * InjectedFieldSignature names the fully qualified field this setter writes, so renaming
     * ProgramFilterFragment.dateProvider means changing this string and the assignment together.
     */
    @InjectedFieldSignature("com.dravono.apps.feature.sessions.list.ProgramFilterFragment.dateProvider")
    public static void injectDateProvider(ProgramFilterFragment instance, DateProvider dateProvider) {
        instance.dateProvider = dateProvider;
    }

    @InjectedFieldSignature("com.dravono.apps.feature.sessions.list.ProgramFilterFragment.navigator")
    public static void injectNavigator(ProgramFilterFragment instance, SessionsNavigator navigator) {
        instance.navigator = navigator;
    }

    @InjectedFieldSignature("com.dravono.apps.feature.sessions.list.ProgramFilterFragment.programCommunicator")
    public static void injectProgramCommunicator(ProgramFilterFragment instance,
                                                  ProgramCommunicator programCommunicator) {
        instance.programCommunicator = programCommunicator;
    }

    /**
     * Superclass fields are written before the fragment's own, following the class hierarchy. Each
     * call invokes get once on every provider, so whether the fragment receives a shared or a
     * fresh object depends on each binding. Nothing here checks for null.
     */
    @Override
    public void injectMembers(ProgramFilterFragment instance) {
        MvvmFragmentMembersInjector.injectAppColoringManager(instance, stringsProvider.get());
        MvvmFragmentMembersInjector.injectCoreUINavigator(instance, filterProvider.get());
        MvvmFragmentMembersInjector.injectLinkHandler(instance, timeProvider.get());
        // The filter store field is set through the base filter fragment's injector, so it belongs
        // to the base class rather than to ProgramFilterFragment.
        BaseFilterFragmentMembersInjector.injectFilterStore(instance, filterStoreProvider.get());
        injectDateProvider(instance, dateProvider.get());
        injectProgramCommunicator(instance, programCommunicatorProvider.get());
        injectNavigator(instance, navigatorProvider.get());
    }
}
