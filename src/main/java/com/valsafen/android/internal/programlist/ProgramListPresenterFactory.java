/*
 * Builds ProgramListPresenter objects whose ProgramListParams is known only at call time. The
 * factory stores eleven providers. createPresenter takes the params, calls get on each provider
 * and hands everything to newInstance, which forwards the arguments unchanged to the presenter
 * constructor with the params in third position. Unlike the other factories in this package, it
 * has no no-argument get, because every presenter needs params that the caller passes in.
 */
package com.valsafen.android.internal.programlist;

import android.content.Context;

import com.dravono.apps.core.data.model.session.SessionModel;
import com.dravono.apps.feature.sessions.list.ProgramListPresenter;
import com.valsafen.android.internal.calendar.SessionCalendarHelper;
import com.valsafen.android.internal.program.ui.SessionDomainToUiDataConverter;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.valsafen.android.internal.date.DateProvider;
import com.valsafen.android.internal.domain.ResultsProvider;
import javax.inject.Provider;
import com.valsafen.android.internal.injection.ScreenDependencies;
import com.valsafen.android.internal.mapping.SessionMapper;
import com.valsafen.android.internal.preferences.AppPreferences;
import com.valsafen.android.internal.usecase.SessionStateProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProgramListPresenterFactory {
    /**
     * Go by the Provider types rather than the names: featureFlags holds a DateProvider,
     * viewModelProvider a ProgramListNavigator, filterProvider a SessionDomainToUiDataConverter
     * and analyticsProvider a SessionCalendarHelper.
     */
    private final Provider<ScreenDependencies> dispatchers;
    /**
     * Context is resolved for each presenter like every other dependency, and the factory keeps no
     * reference to a resolved instance.
     */
    private final Provider<Context> context;
    private final Provider<AppPreferences> preferences;
    private final Provider<DateProvider> featureFlags;
    private final Provider<SessionMapper> sessionMapper;
    private final Provider<SessionModel> sessionModel;
    private final Provider<ProgramListNavigator> viewModelProvider;
    private final Provider<ResultsProvider> resultsProvider;
    private final Provider<SessionStateProvider> stateProvider;
    private final Provider<SessionDomainToUiDataConverter> filterProvider;
    private final Provider<SessionCalendarHelper> analyticsProvider;

    /**
     * Only stores the providers. Nothing is resolved or checked until createPresenter, so a
     * provider that cannot produce a value shows up at presenter creation, not here.
     */
    public ProgramListPresenterFactory(Provider<ScreenDependencies> dispatchers, Provider<Context> context,
                                       Provider<AppPreferences> preferences, Provider<DateProvider> featureFlags,
                                       Provider<SessionMapper> sessionMapper, Provider<SessionModel> sessionModel,
                                       Provider<ProgramListNavigator> viewModelProvider, Provider<ResultsProvider> resultsProvider,
                                       Provider<SessionStateProvider> stateProvider,
                                       Provider<SessionDomainToUiDataConverter> filterProvider, Provider<SessionCalendarHelper> analyticsProvider) {
        this.dispatchers = dispatchers;
        this.context = context;
        this.preferences = preferences;
        this.featureFlags = featureFlags;
        this.sessionMapper = sessionMapper;
        this.sessionModel = sessionModel;
        this.viewModelProvider = viewModelProvider;
        this.resultsProvider = resultsProvider;
        this.stateProvider = stateProvider;
        this.filterProvider = filterProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static ProgramListPresenterFactory create(Provider<ScreenDependencies> dispatchers,
                                                     Provider<Context> context,
                                                     Provider<AppPreferences> preferences,
                                                     Provider<DateProvider> featureFlags,
                                                     Provider<SessionMapper> sessionMapper,
                                                     Provider<SessionModel> sessionModel,
                                                     Provider<ProgramListNavigator> viewModelProvider, Provider<ResultsProvider> resultsProvider,
                                                     Provider<SessionStateProvider> stateProvider,
                                                     Provider<SessionDomainToUiDataConverter> filterProvider,
                                                     Provider<SessionCalendarHelper> analyticsProvider) {
        return new ProgramListPresenterFactory(dispatchers, context, preferences, featureFlags, sessionMapper, sessionModel, viewModelProvider, resultsProvider, stateProvider, filterProvider, analyticsProvider);
    }

    /**
     * Takes already resolved objects and bypasses the providers. The params sit third, between
     * context and preferences (named speakerDataSource here). All twelve parameter types differ,
     * so misordered arguments fail to compile.
     */
    public static ProgramListPresenter newInstance(ScreenDependencies dispatchers,
                                                                    Context context, ProgramListParams screenConfig, AppPreferences speakerDataSource,
                                                                    DateProvider featureFlags,
                                                                    SessionMapper sessionMapper,
                                                                    SessionModel sessionModel, ProgramListNavigator viewModelProvider, ResultsProvider resultsProvider,
                                                                    SessionStateProvider stateProvider,
                                                                    SessionDomainToUiDataConverter filterProvider, SessionCalendarHelper analyticsProvider) {
        return new ProgramListPresenter(dispatchers, context, screenConfig, speakerDataSource, featureFlags, sessionMapper, sessionModel, viewModelProvider, resultsProvider, stateProvider, filterProvider, analyticsProvider);
    }

    /**
     * Java evaluates the arguments left to right, so the providers are asked in field order, and
     * one that throws stops creation before the later ones run. Each call builds a new presenter,
     * so two calls with the same params give two presenters. A null screenConfig is passed through
     * without a check.
     */
    public ProgramListPresenter createPresenter(ProgramListParams screenConfig) {
        return newInstance(dispatchers.get(), context.get(), screenConfig, preferences.get(), featureFlags.get(), sessionMapper.get(), sessionModel.get(), viewModelProvider.get(), resultsProvider.get(), stateProvider.get(), filterProvider.get(), analyticsProvider.get());
    }
}
