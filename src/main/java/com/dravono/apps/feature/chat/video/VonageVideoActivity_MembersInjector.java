/*
 * Fills the injected members of a VonageVideoActivity from five providers. injectMembers calls
 * get() on each provider at injection time and writes the values in a fixed order. User, session
 * and preferences go through static setters on v, and the view-model factory and communicator are
 * assigned straight to the activity's fields. The constructor and create() take the providers in
 * the order user, session, preferences, factory, communicator, which differs from the order of the
 * field declarations, so callers must pass them in parameter order.
 */
package com.dravono.apps.feature.chat.video;

import com.valsafen.android.internal.bm0.e;
import com.valsafen.android.internal.bm0.k;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.injection.v;
import com.valsafen.android.internal.q80.l;
import com.valsafen.android.internal.uk0.g;

@e
@w
public final class VonageVideoActivity_MembersInjector implements g<VonageVideoActivity> {
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> preferencesProvider;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.access.AccessRepository> sessionProvider;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> userProvider;
    private final com.valsafen.android.internal.tr0.c<VonageVideoViewModel.VonageViewModelFactory> vonageViewModelFactoryProvider;
    private final com.valsafen.android.internal.tr0.c<l> communicatorProvider;

    /**
     * The three providers in the middle of the list share no types, but the factory and
     * communicator types differ, so a mix-up between those fails to compile; the ordering of user,
     * session and preferences is what callers must watch.
     */
    public VonageVideoActivity_MembersInjector(com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> userProvider, com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.access.AccessRepository> sessionProvider, com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> preferencesProvider, com.valsafen.android.internal.tr0.c<VonageVideoViewModel.VonageViewModelFactory> vonageViewModelFactoryProvider, com.valsafen.android.internal.tr0.c<l> communicatorProvider) {
        this.userProvider = userProvider;
        this.sessionProvider = sessionProvider;
        this.preferencesProvider = preferencesProvider;
        this.vonageViewModelFactoryProvider = vonageViewModelFactoryProvider;
        this.communicatorProvider = communicatorProvider;
    }

    public static g<VonageVideoActivity> create(com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> userProvider, com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.access.AccessRepository> sessionProvider, com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> preferencesProvider, com.valsafen.android.internal.tr0.c<VonageVideoViewModel.VonageViewModelFactory> vonageViewModelFactoryProvider, com.valsafen.android.internal.tr0.c<l> communicatorProvider) {
        return new VonageVideoActivity_MembersInjector(userProvider, sessionProvider, preferencesProvider, vonageViewModelFactoryProvider, communicatorProvider);
    }

    @k("com.dravono.apps.feature.chat.video.VonageVideoActivity.vonageViewModelFactory")
    public static void injectVonageViewModelFactory(VonageVideoActivity instance, VonageVideoViewModel.VonageViewModelFactory vonageViewModelFactory) {
        instance.vonageViewModelFactory = vonageViewModelFactory;
    }

    @k("com.dravono.apps.feature.chat.video.VonageVideoActivity.communicator")
    public static void injectCommunicator(VonageVideoActivity instance, l communicator) {
        instance.communicator = communicator;
    }

    @Override
    public void injectMembers(VonageVideoActivity instance) {
        // get() runs once per injectMembers call, so whether two activities share an instance
        // depends only on the provider.
        v.c(instance, this.userProvider.get());
        v.b(instance, this.sessionProvider.get());
        v.d(instance, this.preferencesProvider.get());
        injectVonageViewModelFactory(instance, this.vonageViewModelFactoryProvider.get());
        injectCommunicator(instance, this.communicatorProvider.get());
    }
}
