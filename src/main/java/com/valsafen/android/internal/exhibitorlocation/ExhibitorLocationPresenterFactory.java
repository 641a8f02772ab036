package com.valsafen.android.internal.exhibitorlocation;

import com.dravono.apps.feature.exhibitors.places.ExhibitorLocationInitData;
import com.dravono.apps.feature.exhibitors.places.ExhibitorLocationViewModel;
import com.valsafen.android.internal.bm0.DaggerGenerated;
import com.valsafen.android.internal.bm0.QualifierMetadata;
import com.valsafen.android.internal.bm0.ScopeMetadata;
import com.valsafen.android.internal.injection.ScreenDependencies;
import com.valsafen.android.internal.tr0.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ExhibitorLocationPresenterFactory {
    private final Provider<ScreenDependencies> provider;

    public ExhibitorLocationPresenterFactory(Provider<ScreenDependencies> screenDependenciesProvider) {
        this.provider = screenDependenciesProvider;
    }

    /**
     * Static entry point that wraps the provider without resolving it; nothing is fetched until
     * get runs.
     */
    public static ExhibitorLocationPresenterFactory create(Provider<ScreenDependencies> screenDependenciesProvider) {
        return new ExhibitorLocationPresenterFactory(screenDependenciesProvider);
    }

    public static ExhibitorLocationViewModel newInstance(
            ScreenDependencies screenDependencies,
            ExhibitorLocationInitData exhibitorLocationInitData) {
        return new ExhibitorLocationViewModel(screenDependencies, exhibitorLocationInitData);
    }

    /**
     * Reads the provider on every call, so the scope of the bound dependencies decides whether
     * instances are shared.
     */
    public ExhibitorLocationViewModel get(ExhibitorLocationInitData exhibitorLocationInitData) {
        return newInstance(this.provider.get(), exhibitorLocationInitData);
    }
}
