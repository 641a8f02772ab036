/*
 * Declares the one call that supplies a DirectionsPickerFragment's injected dependencies.
 */
package com.valsafen.android.internal.directions;

import com.dravono.apps.maps.route.DirectionsPickerFragment;

/** Declares injection into DirectionsPickerFragment. */
public interface DirectionsPickerFragmentInjector {
    void inject(DirectionsPickerFragment fragment);
}
