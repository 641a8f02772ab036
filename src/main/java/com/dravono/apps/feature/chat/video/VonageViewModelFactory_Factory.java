/*
 * Implements VonageVideoViewModel.VonageViewModelFactory by passing each create call's
 * VideoCallParams unchanged to b on the held y module. Both static methods pass a new instance to
 * l.a and return the result, typed either as a tr0.c or as a t.
 */
package com.dravono.apps.feature.chat.video;

import com.valsafen.android.internal.bm0.e;
import com.valsafen.android.internal.bm0.l;
import com.valsafen.android.internal.bm0.t;
import com.valsafen.android.internal.q80.y;

@e
public final class VonageViewModelFactory_Factory implements VonageVideoViewModel.VonageViewModelFactory {

    private final y module;


    VonageViewModelFactory_Factory(y module) {
        this.module = module;
    }


    public static com.valsafen.android.internal.tr0.c<VonageVideoViewModel.VonageViewModelFactory> createProvider(y module) {
        return l.a(new VonageViewModelFactory_Factory(module));
    }

    public static t<VonageVideoViewModel.VonageViewModelFactory> createFactoryProvider(y module) {
        return l.a(new VonageViewModelFactory_Factory(module));
    }

    @Override
    public VonageVideoViewModel create(com.valsafen.android.internal.video.VideoCallParams parameters) {
        return this.module.b(parameters);
    }
}
