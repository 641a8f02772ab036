/*
 * Dagger factory that builds a ProgramListViewModel from five providers. get resolves each
 * provider once, left to right, and passes the results to newInstance, which calls the view model
 * constructor in the same order. The empty ScopeMetadata means the binding carries no scope, and
 * this class creates a new view model on every get.
 */
package com.valsafen.android.internal.programlist;

import com.dravono.apps.feature.sessions.list.ProgramListViewModel;
import com.valsafen.android.internal.config.AppConfig;
import com.valsafen.android.internal.core.SessionRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.valsafen.android.internal.filterdata.FilterRepository;
import javax.inject.Provider;
import com.valsafen.android.internal.injection.ScreenDependencies;
import com.valsafen.android.internal.usecase.SessionUseCase;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProgramListViewModelFactory implements Factory<ProgramListViewModel> {
    /**
     * Go by the types: helperProvider supplies ScreenDependencies and workerProvider supplies a
     * SessionUseCase.
     */
    private final Provider<ScreenDependencies> helperProvider;
    private final Provider<SessionUseCase> workerProvider;
    private final Provider<FilterRepository> filterRepositoryProvider;
    private final Provider<SessionRepository> sessionRepositoryProvider;
    private final Provider<AppConfig> configProvider;

    public ProgramListViewModelFactory(Provider<ScreenDependencies> helperProvider, Provider<SessionUseCase> workerProvider,
                                       Provider<FilterRepository> filterRepositoryProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<AppConfig> configProvider) {
        this.helperProvider = helperProvider;
        this.workerProvider = workerProvider;
        this.filterRepositoryProvider = filterRepositoryProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.configProvider = configProvider;
    }

    /**
     * Static creation point matching the constructor; it keeps the same five providers and
     * resolves none of them.
     */
    public static ProgramListViewModelFactory create(Provider<ScreenDependencies> helperProvider,
                                                     Provider<SessionUseCase> workerProvider,
                                                     Provider<FilterRepository> filterRepositoryProvider,
                                                     Provider<SessionRepository> sessionRepositoryProvider,
                                                     Provider<AppConfig> configProvider) {
        return new ProgramListViewModelFactory(helperProvider, workerProvider, filterRepositoryProvider, sessionRepositoryProvider, configProvider);
    }

    /**
     * Builds a view model from objects that are already resolved, with no providers involved. The
     * argument types all differ, so a swapped argument fails to compile.
     */
    public static ProgramListViewModel newInstance(ScreenDependencies helper,
                                                                    SessionUseCase worker,
                                                                    FilterRepository filterRepository,
                                                                    SessionRepository sessionRepository,
                                                                    AppConfig config) {
        return new ProgramListViewModel(helper, worker, filterRepository, sessionRepository, config);
    }

    /**
     * Each call produces a new view model. The providers are asked in declaration order, so one
     * that throws stops creation before the later ones run.
     */
    @Override
    public ProgramListViewModel get() {
        return newInstance(helperProvider.get(), workerProvider.get(), filterRepositoryProvider.get(), sessionRepositoryProvider.get(), configProvider.get());
    }
}
