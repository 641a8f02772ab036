/*
 * Declares the single inject entry point for LottiePagerFragment, which the annotations name as
 * the top-level class.
 */
package com.valsafen.android.internal.welcome;

import com.dravono.apps.feature.login.welcome.LottiePagerFragment;

@com.valsafen.android.internal.ml0.a(
        topLevelClass = LottiePagerFragment.class
)
@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.c.class)
public interface LottiePagerFragmentInjector {
    void inject(LottiePagerFragment fragment);
}
