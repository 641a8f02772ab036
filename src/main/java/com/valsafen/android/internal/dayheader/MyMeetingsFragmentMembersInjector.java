/*
 * Fills the injected members of MyMeetingsFragment from four providers. Three members are set
 * through the static helpers of MvvmFragmentMembersInjector. The fourth, the navigator field, is
 * assigned here directly from the IntentFactory provider.
 */
package com.valsafen.android.internal.dayheader;

import com.dravono.apps.feature.myvisits.meet.meeting.MyMeetingsFragment;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import com.valsafen.android.internal.navigation.ConfigurationProvider;
import com.valsafen.android.internal.coloring.EventConfigProvider;
import com.valsafen.android.internal.injection.MvvmFragmentMembersInjector;
import com.valsafen.android.internal.myvisits.IntentFactory;
import com.valsafen.android.internal.links.PersonDataSource;
import javax.inject.Provider;
import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class MyMeetingsFragmentMembersInjector
        implements MembersInjector<MyMeetingsFragment> {
    /**
     * Field order follows the order of injection in injectMembers: event config, configuration,
     * person data source, then intent factory.
     */
    private final Provider<EventConfigProvider> firstProvider;

    private final Provider<ConfigurationProvider> secondProvider;

    private final Provider<PersonDataSource> thirdProvider;

    private final Provider<IntentFactory> fourthProvider;

    public MyMeetingsFragmentMembersInjector(
            Provider<EventConfigProvider> eventConfigProvider,
            Provider<ConfigurationProvider> configurationProvider,
            Provider<PersonDataSource> personDataSourceProvider,
            Provider<IntentFactory> intentFactoryProvider) {
        this.firstProvider = eventConfigProvider;
        this.secondProvider = configurationProvider;
        this.thirdProvider = personDataSourceProvider;
        this.fourthProvider = intentFactoryProvider;
    }

    public static MembersInjector<MyMeetingsFragment> create(
            Provider<EventConfigProvider> eventConfigProvider,
            Provider<ConfigurationProvider> configurationProvider,
            Provider<PersonDataSource> personDataSourceProvider,
            Provider<IntentFactory> intentFactoryProvider) {
        return new MyMeetingsFragmentMembersInjector(eventConfigProvider, configurationProvider,
                personDataSourceProvider, intentFactoryProvider);
    }

    /**
     * Writes the field directly, which compiles only because navigator is public, since
     * MyMeetingsFragment lives in another package. The annotation records which field this method
     * fills.
     */
    @InjectedFieldSignature("com.dravono.apps.feature.myvisits.meet.meeting.MyMeetingsFragment.navigator")
    public static void injectNavigator(MyMeetingsFragment myMeetingsFragment,
                                       IntentFactory intentFactory) {
        myMeetingsFragment.navigator = intentFactory;
    }

    /**
     * Each provider is asked once per call, in the order shown, and the navigator is set last. A
     * provider that throws leaves the later members unset. Calling this again overwrites the
     * members with whatever the providers return.
     */
    @Override
    public void injectMembers(MyMeetingsFragment myMeetingsFragment) {
        MvvmFragmentMembersInjector.injectAppColoringManager(myMeetingsFragment,
                this.firstProvider.get());
        MvvmFragmentMembersInjector.injectCoreUINavigator(myMeetingsFragment,
                this.secondProvider.get());
        MvvmFragmentMembersInjector.injectLinkHandler(myMeetingsFragment, this.thirdProvider.get());
        injectNavigator(myMeetingsFragment, this.fourthProvider.get());
    }
}
