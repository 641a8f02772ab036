/*
 * Declares a single method, inject, that takes a BadgeItemFragment, and passes that fragment class
 * to the annotation as topLevelClass.
 */
package com.valsafen.android.internal.badge;

import com.dravono.apps.feature.community.badge.BadgeItemFragment;
import com.valsafen.android.internal.ml0.a;

@a(topLevelClass = BadgeItemFragment.class)
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.c.class)
@com.valsafen.android.internal.ol0.e
public interface BadgeItemFragmentInjector {
    void inject(BadgeItemFragment badgeItemFragment);
}
