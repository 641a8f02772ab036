/*
 * Fills the injectable fields of a ParticipantsFragment from four providers. The three shared
 * fragment fields go through MvvmFragmentMembersInjector's static helpers, and the fragment's own
 * communicator field is set by this class's injectCommunicator. Each provider is stored once at
 * construction and asked for a value on every injectMembers call.
 */
package com.valsafen.android.internal.chat.inject;

import com.dravono.apps.feature.chat.participants.ParticipantsFragment;
import com.valsafen.android.internal.communication.Communicator;
import com.valsafen.android.internal.navigation.ConfigurationProvider;
import dagger.MembersInjector;
import com.valsafen.android.internal.coloring.EventConfigProvider;
import com.valsafen.android.internal.injection.MvvmFragmentMembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import com.valsafen.android.internal.links.PersonDataSource;

@QualifierMetadata
@DaggerGenerated
public final class ParticipantsMembersInjector implements MembersInjector<ParticipantsFragment> {
    /**
     * Supplies the EventConfigProvider passed to injectAppColoringManager. Each of the other
     * provider fields feeds exactly one field of the fragment in the same way.
     */
    private final javax.inject.Provider<EventConfigProvider> dispatcherProvider;

    private final javax.inject.Provider<ConfigurationProvider> settingsProvider;

    private final javax.inject.Provider<PersonDataSource> sessionProvider;

    private final javax.inject.Provider<Communicator> communicatorProvider;

    public ParticipantsMembersInjector(
            javax.inject.Provider<EventConfigProvider> dispatcherProvider,
            javax.inject.Provider<ConfigurationProvider> settingsProvider,
            javax.inject.Provider<PersonDataSource> sessionProvider,
            javax.inject.Provider<Communicator> communicatorProvider
    ) {
        this.dispatcherProvider = dispatcherProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.communicatorProvider = communicatorProvider;
    }

    public static MembersInjector<ParticipantsFragment> create(
            javax.inject.Provider<EventConfigProvider> dispatcherProvider,
            javax.inject.Provider<ConfigurationProvider> settingsProvider,
            javax.inject.Provider<PersonDataSource> sessionProvider,
            javax.inject.Provider<Communicator> communicatorProvider
    ) {
        // Static factory that only forwards to the constructor, so callers get the injector typed
        // as a MembersInjector without naming this class.
        return new ParticipantsMembersInjector(dispatcherProvider, settingsProvider, sessionProvider, communicatorProvider);
    }

    @Override
    public void injectMembers(ParticipantsFragment instance) {
        // The shared fragment fields are set first, in a fixed order, before the one field that
        // only ParticipantsFragment declares.
        MvvmFragmentMembersInjector.injectAppColoringManager(instance, dispatcherProvider.get());
        MvvmFragmentMembersInjector.injectCoreUINavigator(instance, settingsProvider.get());
        MvvmFragmentMembersInjector.injectLinkHandler(instance, sessionProvider.get());
        injectCommunicator(instance, communicatorProvider.get());
    }

    /**
     * Writes the field directly, so communicator must be public because ParticipantsFragment lives
     * in another package. It can also be called alone to set just that field.
     */
    @InjectedFieldSignature("com.dravono.apps.feature.chat.participants.ParticipantsFragment.communicator")
    public static void injectCommunicator(ParticipantsFragment instance, Communicator communicator) {
        instance.communicator = communicator;
    }
}
