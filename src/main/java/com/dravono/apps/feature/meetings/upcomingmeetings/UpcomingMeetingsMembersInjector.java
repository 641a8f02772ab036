/*
 * Fills the injectable fields of an UpcomingMeetingsActivity from five providers captured at
 * construction. injectMembers pulls one value from each provider per call and writes them in a
 * fixed order. The three inherited MvvmActivity fields go through MvvmActivityMembersInjector,
 * then meetingNavigator and upcomingMeetingsViewModelFactory go through the static setters here.
 * Those setters assign the activity's fields directly, so the fields must be accessible from this
 * package. Each @k annotation names the field its setter targets.
 */
package com.dravono.apps.feature.meetings.upcomingmeetings;

import com.dravono.apps.feature.meetings.upcomingmeetings.UpcomingMeetingsViewModel.UpcomingMeetingsViewModelFactory;
import com.valsafen.android.internal.access.AccessRepository;
import com.valsafen.android.internal.bm0.k;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.navigation.ConfigurationProvider;
import com.valsafen.android.internal.coloring.EventConfigProvider;
import com.valsafen.android.internal.injection.MvvmActivityMembersInjector;
import com.valsafen.android.internal.navigation.MeetingNavigator;
import com.valsafen.android.internal.tr0.c;
import com.valsafen.android.internal.uk0.g;

@com.valsafen.android.internal.bm0.e
@w
public final class UpcomingMeetingsMembersInjector implements g<UpcomingMeetingsActivity> {
    /**
     * Its EventConfigProvider is what injectAppColoringManager receives. Likewise, sharedProvider
     * feeds the access repository and auxProvider feeds the core UI navigator.
     */
    private final c<EventConfigProvider> baseProvider;
    private final c<AccessRepository> sharedProvider;
    private final c<ConfigurationProvider> auxProvider;
    private final c<MeetingNavigator> meetingNavigatorProvider;
    private final c<UpcomingMeetingsViewModelFactory> viewModelFactoryProvider;

    public UpcomingMeetingsMembersInjector(c<EventConfigProvider> baseProvider, c<AccessRepository> sharedProvider, c<ConfigurationProvider> auxProvider, c<MeetingNavigator> meetingNavigatorProvider, c<UpcomingMeetingsViewModelFactory> viewModelFactoryProvider) {
        this.baseProvider = baseProvider;
        this.sharedProvider = sharedProvider;
        this.auxProvider = auxProvider;
        this.meetingNavigatorProvider = meetingNavigatorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Static entry point equivalent to the constructor. It stores the providers without calling
     * get(), so nothing is resolved until injectMembers runs.
     */
    public static g<UpcomingMeetingsActivity> create(c<EventConfigProvider> baseProvider, c<AccessRepository> sharedProvider, c<ConfigurationProvider> auxProvider, c<MeetingNavigator> meetingNavigatorProvider, c<UpcomingMeetingsViewModelFactory> viewModelFactoryProvider) {
        return new UpcomingMeetingsMembersInjector(baseProvider, sharedProvider, auxProvider, meetingNavigatorProvider, viewModelFactoryProvider);
    }

    /**
     * Public and static so it can inject a single field on its own, without an injector instance.
     */
    @k("com.dravono.apps.feature.meetings.upcomingmeetings.UpcomingMeetingsActivity.meetingNavigator")
    public static void setMeetingNavigator(UpcomingMeetingsActivity instance, MeetingNavigator meetingNavigator) {
        instance.meetingNavigator = meetingNavigator;
    }

    @k("com.dravono.apps.feature.meetings.upcomingmeetings.UpcomingMeetingsActivity.upcomingMeetingsViewModelFactory")
    public static void setViewModelFactory(UpcomingMeetingsActivity instance, UpcomingMeetingsViewModelFactory viewModelFactory) {
        instance.upcomingMeetingsViewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(UpcomingMeetingsActivity instance) {
        // get() is called afresh on every injection. Whether two activities share an instance
        // depends on the provider, not on this class.
        MvvmActivityMembersInjector.injectAppColoringManager(instance, this.baseProvider.get());
        MvvmActivityMembersInjector.injectAccessRepository(instance, this.sharedProvider.get());
        MvvmActivityMembersInjector.injectCoreUINavigator(instance, this.auxProvider.get());
        // The feature's own fields are assigned after the three base-class fields.
        setMeetingNavigator(instance, this.meetingNavigatorProvider.get());
        setViewModelFactory(instance, this.viewModelFactoryProvider.get());
    }
}
