/*
 * Declares a Hilt entry point in the fragment component, whose implementation performs member
 * injection on ExhibitorLocationListFragment through inject.
 */
package com.valsafen.android.internal.exhibitorlocation;

import com.dravono.apps.feature.exhibitors.places.ExhibitorLocationListFragment;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(
        topLevelClass = ExhibitorLocationListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ExhibitorLocationListFragmentInjector {

    void inject(
            ExhibitorLocationListFragment fragment
    );
}
