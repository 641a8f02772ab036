/*
 * Fills the injected members of an existing WelcomeActivity from four stored holders.
 * injectMembers reads each holder once and passes three values to MvvmActivityMembersInjector's
 * static inject methods. It then sets the navigtor field through injectNavigator. The create
 * method and the constructor are equivalent ways to get an injector.
 */
package com.valsafen.android.internal.welcome;

import com.dravono.apps.feature.login.welcome.WelcomeActivity;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.navigation.ConfigurationProvider;
import com.valsafen.android.internal.coloring.EventConfigProvider;
import com.valsafen.android.internal.injection.MvvmActivityMembersInjector;
import com.valsafen.android.internal.la0.Navigator;
import com.valsafen.android.internal.access.AccessRepository;
import com.valsafen.android.internal.tr0.c;
import com.valsafen.android.internal.uk0.g;

@com.valsafen.android.internal.bm0.e
@w
public final class WelcomeActivityMembersInjector implements g<WelcomeActivity> {
    private final c<EventConfigProvider> eventsProvider;
    private final c<AccessRepository> userProvider;
    /**
     * Supplies the ConfigurationProvider that injectMembers passes to injectCoreUINavigator.
     */
    private final c<ConfigurationProvider> connectionProvider;
    private final c<Navigator> navigatorProvider;

    public WelcomeActivityMembersInjector(c<EventConfigProvider> eventsProvider,
            c<AccessRepository> userProvider, c<ConfigurationProvider> connectionProvider,
            c<Navigator> navigatorProvider) {
        this.eventsProvider = eventsProvider;
        this.userProvider = userProvider;
        this.connectionProvider = connectionProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static g<WelcomeActivity> create(
            c<EventConfigProvider> eventsProvider, c<AccessRepository> userProvider,
            c<ConfigurationProvider> connectionProvider, c<Navigator> navigatorProvider) {
        return new WelcomeActivityMembersInjector(eventsProvider, userProvider, connectionProvider, navigatorProvider);
    }

    @Override
    public void injectMembers(WelcomeActivity instance) {
        // These helpers are matched by parameter type: EventConfigProvider goes to the coloring
        // manager slot and AccessRepository to the access repository slot.
        MvvmActivityMembersInjector.injectAppColoringManager(instance, eventsProvider.get());
        MvvmActivityMembersInjector.injectAccessRepository(instance, userProvider.get());
        MvvmActivityMembersInjector.injectCoreUINavigator(instance, connectionProvider.get());
        // Navigator is the one member set by this class's own helper rather than a shared one.
        injectNavigator(instance, navigatorProvider.get());
    }

    @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.login.welcome.WelcomeActivity.navigtor")
    public static void injectNavigator(WelcomeActivity instance, Navigator navigtor) {
        instance.navigtor = navigtor;
    }
}
