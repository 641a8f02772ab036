/*
 * Builds ExhibitorLocationViewModel from injected ScreenDependencies plus an
 * ExhibitorLocationInitData that the caller supplies at creation time. Because of that runtime
 * argument, the class does not implement Dagger's Factory. Its get takes the init data and
 * forwards it, with a value from the provider, to newInstance.
 */
package com.valsafen.android.internal.exhibitorlocation;

import com.dravono.apps.feature.exhibitors.places.ExhibitorLocationInitData;
import com.dravono.apps.feature.exhibitors.places.ExhibitorLocationViewModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.valsafen.android.internal.injection.ScreenDependencies;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ExhibitorLocationPresenterFactory {
    private final Provider<ScreenDependencies> provider;

    public ExhibitorLocationPresenterFactory(Provider<ScreenDependencies> screenDependenciesProvider) {
        this.provider = screenDependenciesProvider;
    }

    public static ExhibitorLocationPresenterFactory create(Provider<ScreenDependencies> screenDependenciesProvider) {
        return new ExhibitorLocationPresenterFactory(screenDependenciesProvider);
    }

    public static ExhibitorLocationViewModel newInstance(
            ScreenDependencies screenDependencies,
            ExhibitorLocationInitData exhibitorLocationInitData) {
        return new ExhibitorLocationViewModel(screenDependencies, exhibitorLocationInitData);
    }

    /**
     * The init data is passed through unchanged and the provider is asked once per call, so each
     * call returns a new view model.
     */
    public ExhibitorLocationViewModel get(ExhibitorLocationInitData exhibitorLocationInitData) {
        return newInstance(this.provider.get(), exhibitorLocationInitData);
    }
}
