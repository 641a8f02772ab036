/*
 * Supplies MeetingItemConverter, one of the dependencies MeetingPresenterFactory passes to
 * MyMeetingsViewModel, by building it from a date formatter and a meeting state resolver. get asks
 * both providers and calls newInstance, which invokes the converter's constructor, so every call
 * returns a new converter.
 */
package com.valsafen.android.internal.dayheader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.valsafen.android.internal.formatting.MeetingDateFormatter;
import com.valsafen.android.internal.meetingstate.MeetingStateResolver;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PairProviderFactory
        implements Factory<MeetingItemConverter> {
    private final Provider<MeetingDateFormatter> firstProvider;

    private final Provider<MeetingStateResolver> secondProvider;

    public PairProviderFactory(
            Provider<MeetingDateFormatter> formatterProvider,
            Provider<MeetingStateResolver> stateResolverProvider) {
        this.firstProvider = formatterProvider;
        this.secondProvider = stateResolverProvider;
    }

    public static PairProviderFactory create(
            Provider<MeetingDateFormatter> formatterProvider,
            Provider<MeetingStateResolver> stateResolverProvider) {
        return new PairProviderFactory(formatterProvider, stateResolverProvider);
    }

    /**
     * Argument order is formatter then resolver, matching the converter's constructor; callers
     * already holding both values can skip the providers.
     */
    public static MeetingItemConverter newInstance(MeetingDateFormatter formatter, MeetingStateResolver stateResolver) {
        return new MeetingItemConverter(formatter, stateResolver);
    }

    @Override
    public MeetingItemConverter get() {
        return newInstance(this.firstProvider.get(), this.secondProvider.get());
    }
}
