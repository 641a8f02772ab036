/*
 * Hilt entry point installed in the fragment component; generated code passes a MeFragment to
 * inject() so that its injected fields get set.
 */
package com.valsafen.android.internal.me;

import com.dravono.apps.android.ui.me.MeFragment;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MeFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface MeFragmentInjector {
    void inject(MeFragment meFragment);
}
