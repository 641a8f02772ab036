/*
 * Supplies MeetingItemListWithHeadersGenerator, which MeetingPresenterFactory also passes to
 * MyMeetingsViewModel, from a single SimpleDateFormatter provider. Each get call asks the provider
 * once and constructs a new generator through newInstance, with no caching.
 */
package com.valsafen.android.internal.dayheader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.valsafen.android.internal.dateformat.SimpleDateFormatter;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SingleProviderFactory
        implements Factory<MeetingItemListWithHeadersGenerator> {
    /**
     * The formatter taken from here becomes the generator's only constructor argument.
     */
    private final Provider<SimpleDateFormatter> provider;

    public SingleProviderFactory(
            Provider<SimpleDateFormatter> dayHeaderFormatterProvider) {
        this.provider = dayHeaderFormatterProvider;
    }

    public static SingleProviderFactory create(Provider<SimpleDateFormatter> dayHeaderFormatterProvider) {
        return new SingleProviderFactory(dayHeaderFormatterProvider);
    }

    public static MeetingItemListWithHeadersGenerator newInstance(SimpleDateFormatter dayHeaderFormatter) {
        return new MeetingItemListWithHeadersGenerator(dayHeaderFormatter);
    }

    @Override
    public MeetingItemListWithHeadersGenerator get() {
        return newInstance(this.provider.get());
    }
}
