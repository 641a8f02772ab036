package com.valsafen.android.internal.yx0;

import android.os.Binder;

import net.pelvevik.android.core.PelveVikService;

/** The positioning service's local binder; a() = the service. */
public final class a0 extends Binder {
    private final PelveVikService service;

    public a0(PelveVikService service) {
        this.service = service;
    }

    public PelveVikService a() {
        return service;
    }
}
