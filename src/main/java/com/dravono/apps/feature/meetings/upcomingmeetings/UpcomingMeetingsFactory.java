/*
 * Adapts an UpcomingMeetingsViewModelCreator to the UpcomingMeetingsViewModelFactory interface
 * that UpcomingMeetingsActivity receives. Each create call is forwarded unchanged with its
 * UpcomingMeetingActivityContext. The static helpers wrap a new instance with l.a so it can be
 * handed out as a tr0.c or a t.
 */
package com.dravono.apps.feature.meetings.upcomingmeetings;

import com.dravono.apps.feature.meetings.upcomingmeetings.UpcomingMeetingsViewModel.UpcomingMeetingsViewModelFactory;
import com.valsafen.android.internal.bm0.l;
import com.valsafen.android.internal.bm0.t;
import com.valsafen.android.internal.upcomingmeetings.UpcomingMeetingsViewModelCreator;

@com.valsafen.android.internal.bm0.e
public final class UpcomingMeetingsFactory implements UpcomingMeetingsViewModelFactory {
    private final UpcomingMeetingsViewModelCreator upstreamComponent;

    UpcomingMeetingsFactory(UpcomingMeetingsViewModelCreator upstreamComponent) {
        this.upstreamComponent = upstreamComponent;
    }

    /**
     * Each call builds a separate factory around the given creator. The tr0.c and t variants
     * differ only in the declared return type.
     */
    public static com.valsafen.android.internal.tr0.c<UpcomingMeetingsViewModelFactory> createProvider(UpcomingMeetingsViewModelCreator upstreamComponent) {
        return l.a(new UpcomingMeetingsFactory(upstreamComponent));
    }

    public static t<UpcomingMeetingsViewModelFactory> createLazyProvider(UpcomingMeetingsViewModelCreator upstreamComponent) {
        return l.a(new UpcomingMeetingsFactory(upstreamComponent));
    }

    @Override
    public UpcomingMeetingsViewModel create(UpcomingMeetingActivityContext context) {
        // No caching happens here, so every call yields whatever the creator produces for that
        // context.
        return this.upstreamComponent.create(context);
    }
}
