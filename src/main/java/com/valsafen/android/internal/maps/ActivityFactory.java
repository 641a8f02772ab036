/*
 * Assembles a MapViewModel from eleven injected dependencies plus an ActivityArgs value known only
 * at call time. The factory keeps one source per dependency. create asks each source for a value
 * and forwards them, with args in second position, to newViewModel, which calls the MapViewModel
 * constructor. The class implements no interface and has no no-argument get, because the caller
 * must supply the ActivityArgs.
 */
package com.valsafen.android.internal.maps;

import com.dravono.apps.maps.MapViewModel;
import com.dravono.apps.maps.MapsService;
import com.valsafen.android.internal.bm0.e;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.events.EventBus;
import com.valsafen.android.internal.injection.ScreenDependencies;
import com.valsafen.android.internal.maplogic.ExternalIdDetector;
import com.valsafen.android.internal.maplogic.GetExhibitorDetailsUseCase;
import com.valsafen.android.internal.maplogic.GetLocationDetailsUseCase;
import com.valsafen.android.internal.maplogic.LevelTextCreator;
import com.valsafen.android.internal.maplogic.LocationSearch;
import com.valsafen.android.internal.maplogic.MapDataSource;
import com.valsafen.android.internal.mapstate.MapStateStore;
import com.valsafen.android.internal.routing.RouteCalculator;
import com.valsafen.android.internal.tr0.c;

@e
@w
@x
public final class ActivityFactory {
    /**
     * Each field holds a source, not a value. Values are fetched only when create runs, so each
     * create call asks every source again.
     */
    private final c<ScreenDependencies> screenDependencies;

    private final c<MapDataSource> mapDataSource;

    private final c<LocationSearch> locationSearch;

    private final c<ExternalIdDetector> externalIdDetector;

    private final c<EventBus> eventBus;

    private final c<MapsService> mapsService;

    private final c<LevelTextCreator> levelTextCreator;

    private final c<GetExhibitorDetailsUseCase> exhibitorDetailsUseCase;

    private final c<GetLocationDetailsUseCase> locationDetailsUseCase;

    private final c<RouteCalculator> routeCalculator;

    private final c<MapStateStore> mapStateStore;

    /**
     * Stores the eleven sources in parameter order with no null checks, so a null source fails
     * only later, inside create.
     */
    public ActivityFactory(c<ScreenDependencies> screenDependencies,
            c<MapDataSource> mapDataSource,
            c<LocationSearch> locationSearch,
            c<ExternalIdDetector> externalIdDetector,
            c<EventBus> eventBus,
            c<MapsService> mapsService,
            c<LevelTextCreator> levelTextCreator,
            c<GetExhibitorDetailsUseCase> exhibitorDetailsUseCase,
            c<GetLocationDetailsUseCase> locationDetailsUseCase,
            c<RouteCalculator> routeCalculator,
            c<MapStateStore> mapStateStore) {
        this.screenDependencies = screenDependencies;
        this.mapDataSource = mapDataSource;
        this.locationSearch = locationSearch;
        this.externalIdDetector = externalIdDetector;
        this.eventBus = eventBus;
        this.mapsService = mapsService;
        this.levelTextCreator = levelTextCreator;
        this.exhibitorDetailsUseCase = exhibitorDetailsUseCase;
        this.locationDetailsUseCase = locationDetailsUseCase;
        this.routeCalculator = routeCalculator;
        this.mapStateStore = mapStateStore;
    }

    /**
     * Static counterpart of the constructor that forwards every argument unchanged and in the same
     * order.
     */
    public static ActivityFactory newFactory(c<ScreenDependencies> screenDependencies,
            c<MapDataSource> mapDataSource,
            c<LocationSearch> locationSearch,
            c<ExternalIdDetector> externalIdDetector,
            c<EventBus> eventBus,
            c<MapsService> mapsService,
            c<LevelTextCreator> levelTextCreator,
            c<GetExhibitorDetailsUseCase> exhibitorDetailsUseCase,
            c<GetLocationDetailsUseCase> locationDetailsUseCase,
            c<RouteCalculator> routeCalculator,
            c<MapStateStore> mapStateStore) {
        return new ActivityFactory(screenDependencies, mapDataSource, locationSearch, externalIdDetector, eventBus,
                mapsService, levelTextCreator, exhibitorDetailsUseCase, locationDetailsUseCase, routeCalculator,
                mapStateStore);
    }

    /**
     * Fetches the eleven dependencies left to right in field order and places args between
     * screenDependencies and mapDataSource. This order must match the parameter list of the
     * MapViewModel constructor. For example, moving args after mapDataSource would no longer line
     * up with newViewModel's signature.
     */
    public MapViewModel create(ActivityArgs args) {
        return newViewModel(screenDependencies.get(), args, mapDataSource.get(), locationSearch.get(), externalIdDetector.get(),
                eventBus.get(), mapsService.get(), levelTextCreator.get(), exhibitorDetailsUseCase.get(), locationDetailsUseCase.get(), routeCalculator.get(),
                mapStateStore.get());
    }

    /**
     * Builds the view model directly from ready values and bypasses the sources. It is static, so
     * it can be called without a factory instance.
     */
    public static MapViewModel newViewModel(ScreenDependencies screenDependencies, ActivityArgs args, MapDataSource mapDataSource,
            LocationSearch locationSearch, ExternalIdDetector externalIdDetector,
            EventBus eventBus, MapsService mapsService, LevelTextCreator levelTextCreator,
            GetExhibitorDetailsUseCase exhibitorDetailsUseCase,
            GetLocationDetailsUseCase locationDetailsUseCase,
            RouteCalculator routeCalculator,
            MapStateStore mapStateStore) {
        return new MapViewModel(screenDependencies, args, mapDataSource, locationSearch, externalIdDetector, eventBus, mapsService, levelTextCreator, exhibitorDetailsUseCase, locationDetailsUseCase, routeCalculator, mapStateStore);
    }
}
