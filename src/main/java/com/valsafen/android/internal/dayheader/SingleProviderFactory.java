package com.valsafen.android.internal.dayheader;

import com.valsafen.android.internal.bm0.DaggerGenerated;
import com.valsafen.android.internal.bm0.Factory;
import com.valsafen.android.internal.bm0.QualifierMetadata;
import com.valsafen.android.internal.bm0.ScopeMetadata;
import com.valsafen.android.internal.dayformat.DayHeaderFormatter;
import com.valsafen.android.internal.tr0.Provider;

/**
 * Factory for the header list generator; each get returns a fresh generator around the formatter
 * the provider returns.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SingleProviderFactory
        implements Factory<MeetingItemListWithHeadersGenerator> {
    private final Provider<DayHeaderFormatter> provider;

    public SingleProviderFactory(
            Provider<DayHeaderFormatter> dayHeaderFormatterProvider) {
        this.provider = dayHeaderFormatterProvider;
    }

    public static SingleProviderFactory create(Provider<DayHeaderFormatter> dayHeaderFormatterProvider) {
        return new SingleProviderFactory(dayHeaderFormatterProvider);
    }

    public static MeetingItemListWithHeadersGenerator newInstance(DayHeaderFormatter dayHeaderFormatter) {
        return new MeetingItemListWithHeadersGenerator(dayHeaderFormatter);
    }

    @Override
    public MeetingItemListWithHeadersGenerator get() {
        // The formatter is resolved lazily at each get rather than once at construction.
        return newInstance(this.provider.get());
    }
}
