/*
 * Creates ProgramListNavigator objects from a ProgramRepository provider. get builds a new
 * navigator on each call, and the ActivityRetainedScoped metadata is only recorded here, so this
 * class does no caching itself.
 */
package com.valsafen.android.internal.programlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.valsafen.android.internal.domain.ProgramRepository;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
public final class ViewModelProviderFactory implements Factory<ProgramListNavigator> {
    private final Provider<ProgramRepository> provider;

    public ViewModelProviderFactory(Provider<ProgramRepository> provider) {
        this.provider = provider;
    }

    public static ViewModelProviderFactory create(Provider<ProgramRepository> provider) {
        return new ViewModelProviderFactory(provider);
    }

    /**
     * The provider itself is passed to the navigator rather than provider.get(), which leaves
     * resolving the repository to the navigator.
     */
    public static ProgramListNavigator createInstance(Provider<ProgramRepository> provider) {
        return new ProgramListNavigator(provider);
    }

    @Override
    public ProgramListNavigator get() {
        return createInstance(provider);
    }
}
