/*
 * Builds BadgeItemViewModel objects from a repository and a config supplied by two providers. The
 * constructor and create only store the providers, and get resolves them and hands the values to
 * newInstance. Callers that already hold resolved values can call newInstance directly and skip
 * the providers.
 */
package com.valsafen.android.internal.badge;

import com.valsafen.android.internal.a10.a;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;

@com.valsafen.android.internal.bm0.e
@w
@x
public final class BadgeItemViewModelFactory implements com.valsafen.android.internal.bm0.h<BadgeItemViewModel> {
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.c50.f> repositoryProvider;

    private final com.valsafen.android.internal.tr0.c<a> configProvider;

    public BadgeItemViewModelFactory(
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.c50.f> repositoryProvider,
            com.valsafen.android.internal.tr0.c<a> configProvider) {
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
    }

    @Override
    public BadgeItemViewModel get() {
        // Both providers are queried on every call, repository first, and a new view model is
        // returned each time; nothing is cached here.
        return newInstance(repositoryProvider.get(), configProvider.get());
    }

    public static BadgeItemViewModelFactory create(
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.c50.f> repositoryProvider,
            com.valsafen.android.internal.tr0.c<a> configProvider) {
        // Unlike the argument-free factories in this package, a new factory is built per call
        // because each one keeps its own providers.
        return new BadgeItemViewModelFactory(repositoryProvider, configProvider);
    }

    public static BadgeItemViewModel newInstance(com.valsafen.android.internal.c50.f repository, a config) {
        return new BadgeItemViewModel(repository, config);
    }
}
