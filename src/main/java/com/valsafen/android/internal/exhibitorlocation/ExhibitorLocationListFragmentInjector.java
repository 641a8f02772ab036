package com.valsafen.android.internal.exhibitorlocation;

import com.dravono.apps.feature.exhibitors.places.ExhibitorLocationListFragment;
import com.valsafen.android.internal.ml0.OriginatingElement;
import com.valsafen.android.internal.ol0.GeneratedEntryPoint;
import com.valsafen.android.internal.wk0.InstallIn;
import com.valsafen.android.internal.yk0.FragmentComponent;

/**
 * Entry point that the fragment component uses to fill the injected members of the fragment.
 */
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
