/*
 * Declares a single method, inject, that takes a BadgeDialogFragment, and passes that fragment
 * class to the annotation as topLevelClass.
 */
package com.valsafen.android.internal.badge;

import com.dravono.apps.feature.community.badge.BadgeDialogFragment;
import com.valsafen.android.internal.ml0.a;

@a(topLevelClass = BadgeDialogFragment.class)
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.c.class)
@com.valsafen.android.internal.ol0.e
public interface BadgeDialogFragmentInjector {
    void inject(BadgeDialogFragment badgeDialogFragment);
}
