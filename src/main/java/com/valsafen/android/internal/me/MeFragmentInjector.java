package com.valsafen.android.internal.me;

import com.dravono.apps.android.ui.me.MeFragment;
import com.valsafen.android.internal.codegen.OriginatingElement;
import com.valsafen.android.internal.components.FragmentComponent;
import com.valsafen.android.internal.hilt.InstallIn;
import com.valsafen.android.internal.hiltinternal.GeneratedEntryPoint;

/**
 * Entry point installed in the fragment component; the fragment uses it to get its fields filled.
 */
@OriginatingElement(topLevelClass = MeFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface MeFragmentInjector {
    // Fills the injectable fields of the given fragment from the fragment component's bindings.
    void inject(MeFragment meFragment);
}
