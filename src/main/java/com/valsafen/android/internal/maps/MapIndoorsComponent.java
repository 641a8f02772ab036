/*
 * Declares a single inject operation for MapIndoorsActivity. The topLevelClass attribute names
 * that same activity class.
 */
package com.valsafen.android.internal.maps;

import com.dravono.apps.maps.MapIndoorsActivity;

@com.valsafen.android.internal.ml0.a(
        topLevelClass = MapIndoorsActivity.class
)
@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.a.class)
public interface MapIndoorsComponent {
    void inject(MapIndoorsActivity activity);
}
