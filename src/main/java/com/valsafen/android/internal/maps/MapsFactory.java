/*
 * Builds MapsService objects from an EventBus and a Settings value. get pulls one value from each
 * held source and passes them to newMaps, which calls the MapsService constructor.
 */
package com.valsafen.android.internal.maps;

import com.dravono.apps.maps.MapsService;
import com.valsafen.android.internal.bm0.e;
import com.valsafen.android.internal.bm0.h;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.events.EventBus;
import com.valsafen.android.internal.settings.Settings;
import com.valsafen.android.internal.tr0.c;

@e
@w
@x
public final class MapsFactory implements h<MapsService> {
    /**
     * Despite its name, this field supplies the EventBus, which newMaps receives as its service
     * parameter.
     */
    private final c<EventBus> serviceProvider;

    private final c<Settings> settingsProvider;

    public MapsFactory(c<EventBus> serviceProvider,
            c<Settings> settingsProvider) {
        this.serviceProvider = serviceProvider;
        this.settingsProvider = settingsProvider;
    }

    public static MapsFactory create(c<EventBus> serviceProvider,
            c<Settings> settingsProvider) {
        return new MapsFactory(serviceProvider, settingsProvider);
    }

    public static MapsService newMaps(EventBus service, Settings settings) {
        return new MapsService(service, settings);
    }

    /**
     * The EventBus is fetched before Settings because Java evaluates arguments left to right. Each
     * call returns a new MapsService.
     */
    @Override
    public MapsService get() {
        return newMaps(serviceProvider.get(), settingsProvider.get());
    }
}
