/*
 * Dagger members injector that fills a MeFragment's injected fields from five providers. The
 * providers are captured once at construction, and injectMembers asks each one for a value on
 * every call, so an unscoped provider gives each fragment its own instance. Three of the values
 * are handed to MvvmFragmentMembersInjector's static helpers, and the other two are written
 * straight into MeFragment's config and maskedPersonCommunicator fields through this class's own
 * static methods.
 */
package com.valsafen.android.internal.me;

import com.dravono.apps.android.ui.me.MeFragment;
import com.valsafen.android.internal.config.AppConfig;
import com.valsafen.android.internal.configuration.ConfigurationProvider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import com.valsafen.android.internal.eventconfig.EventConfigProvider;
import javax.inject.Provider;
import com.valsafen.android.internal.injection.MvvmFragmentMembersInjector;
import com.valsafen.android.internal.persondata.PersonDataSource;
import com.valsafen.android.internal.injection.person.PersonViewModelProvider;

@DaggerGenerated
@QualifierMetadata
public final class MeFragmentMembersInjectorFactory implements MembersInjector<MeFragment> {
    /**
     * The fields are declared alphabetically by name, while the constructor and create() take
     * their parameters in a different order; callers must follow the parameter order, not the
     * field order.
     */
    private final Provider<ConfigurationProvider> analyticsProvider;
    private final Provider<AppConfig> configProvider;
    private final Provider<EventConfigProvider> dataProvider;
    private final Provider<PersonViewModelProvider> maskedPersonProvider;
    private final Provider<PersonDataSource> sessionProvider;

    /**
     * Each argument is only stored here and nothing is resolved yet, so building the injector does
     * no dependency work until injectMembers runs.
     */
    public MeFragmentMembersInjectorFactory(Provider<EventConfigProvider> dataProvider, Provider<ConfigurationProvider> analyticsProvider, Provider<PersonDataSource> sessionProvider, Provider<PersonViewModelProvider> maskedPersonProvider, Provider<AppConfig> configProvider) {
        this.dataProvider = dataProvider;
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
        this.maskedPersonProvider = maskedPersonProvider;
        this.configProvider = configProvider;
    }

    public static MembersInjector<MeFragment> create(Provider<EventConfigProvider> dataProvider, Provider<ConfigurationProvider> analyticsProvider, Provider<PersonDataSource> sessionProvider, Provider<PersonViewModelProvider> maskedPersonProvider, Provider<AppConfig> configProvider) {
        return new MeFragmentMembersInjectorFactory(dataProvider, analyticsProvider, sessionProvider, maskedPersonProvider, configProvider);
    }

    /**
     * The annotation records the fully qualified target field, and the method is static so
     * generated code can set the field without creating an injector instance.
     */
    @InjectedFieldSignature("com.dravono.apps.android.ui.me.MeFragment.config")
    public static void injectConfig(MeFragment meFragment, AppConfig appConfig) {
        meFragment.config = appConfig;
    }

    /**
     * Overwrites the fragment's maskedPersonCommunicator with whatever is passed, null included,
     * since nothing here checks the value.
     */
    @InjectedFieldSignature("com.dravono.apps.android.ui.me.MeFragment.maskedPersonCommunicator")
    public static void injectMaskedPersonCommunicator(MeFragment meFragment, PersonViewModelProvider personViewModelProvider) {
        meFragment.maskedPersonCommunicator = personViewModelProvider;
    }

    @Override
    public void injectMembers(MeFragment meFragment) {
        // The three inherited-helper injections run before the fragment's own two fields are set;
        // each provider's get() is called exactly once per injectMembers call.
        MvvmFragmentMembersInjector.injectAppColoringManager(meFragment, this.dataProvider.get());
        MvvmFragmentMembersInjector.injectCoreUINavigator(meFragment, this.analyticsProvider.get());
        MvvmFragmentMembersInjector.injectLinkHandler(meFragment, this.sessionProvider.get());
        injectMaskedPersonCommunicator(meFragment, this.maskedPersonProvider.get());
        injectConfig(meFragment, this.configProvider.get());
    }
}
