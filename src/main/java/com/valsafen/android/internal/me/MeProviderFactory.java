/*
 * Dagger factory that builds a MeViewModel from eight dependency providers. get() resolves each
 * provider once and passes the results in order to the static newInstance, which calls the
 * MeViewModel constructor. Nothing is cached, so every get() call returns a new view model and
 * triggers a fresh get() on each provider. Several field names do not match the types they supply;
 * for example, localeProvider supplies a PersonRepository and sessionProvider supplies an
 * AppEventBus. When rewiring, rely on the generic types rather than the names.
 */
package com.valsafen.android.internal.me;

import com.dravono.apps.android.ui.me.MeViewModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.valsafen.android.internal.eventbus.AppEventBus;
import javax.inject.Provider;
import com.valsafen.android.internal.injection.ScreenDependencies;
import com.valsafen.android.internal.navigation.AppNavigator;
import com.valsafen.android.internal.person.PersonApi;
import com.valsafen.android.internal.person.PersonRepository;
import com.valsafen.android.internal.person.PersonStorage;
import com.valsafen.android.internal.tracking.Tracker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MeProviderFactory implements Factory<MeViewModel> {
    /**
     * The fields are declared alphabetically, but the constructor, create() and newInstance share
     * one parameter order: ScreenDependencies, AppEventBus, PersonRepository, PersonApi,
     * PersonStorage, AppNavigator, Tracker, MeViewModelHelper.
     */
    private final Provider<PersonApi> apiProvider;
    private final Provider<PersonRepository> localeProvider;
    private final Provider<AppNavigator> navigatorProvider;
    private final Provider<ScreenDependencies> repositoryProvider;
    private final Provider<AppEventBus> sessionProvider;
    private final Provider<PersonStorage> storageProvider;
    private final Provider<Tracker> trackerProvider;
    private final Provider<MeViewModelHelper> viewModelProvider;

    /**
     * The constructor only stores the providers, so no dependency is created until get() is
     * called.
     */
    public MeProviderFactory(Provider<ScreenDependencies> repositoryProvider, Provider<AppEventBus> sessionProvider, Provider<PersonRepository> localeProvider, Provider<PersonApi> apiProvider, Provider<PersonStorage> storageProvider, Provider<AppNavigator> navigatorProvider, Provider<Tracker> trackerProvider, Provider<MeViewModelHelper> viewModelProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.localeProvider = localeProvider;
        this.apiProvider = apiProvider;
        this.storageProvider = storageProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackerProvider = trackerProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public static MeProviderFactory create(Provider<ScreenDependencies> repositoryProvider, Provider<AppEventBus> sessionProvider, Provider<PersonRepository> localeProvider, Provider<PersonApi> apiProvider, Provider<PersonStorage> storageProvider, Provider<AppNavigator> navigatorProvider, Provider<Tracker> trackerProvider, Provider<MeViewModelHelper> viewModelProvider) {
        return new MeProviderFactory(repositoryProvider, sessionProvider, localeProvider, apiProvider, storageProvider, navigatorProvider, trackerProvider, viewModelProvider);
    }

    /**
     * Being static, this lets code that already holds resolved dependencies build the view model
     * without providers; the argument order matches the MeViewModel constructor exactly.
     */
    public static MeViewModel newInstance(ScreenDependencies screenDependencies, AppEventBus eventBus, PersonRepository personRepository, PersonApi personApi, PersonStorage personStorage, AppNavigator navigator, Tracker tracker, MeViewModelHelper meViewModelHelper) {
        return new MeViewModel(screenDependencies, eventBus, personRepository, personApi, personStorage, navigator, tracker, meViewModelHelper);
    }

    @Override
    public MeViewModel get() {
        // All eight dependency types are distinct, so if the provider calls were out of order the
        // code would fail to compile rather than pass a dependency into the wrong slot.
        return newInstance(this.repositoryProvider.get(), this.sessionProvider.get(), this.localeProvider.get(), this.apiProvider.get(), this.storageProvider.get(), this.navigatorProvider.get(), this.trackerProvider.get(), this.viewModelProvider.get());
    }
}
