/*
 * Declares one method, b1, that receives a CommunityFragment; the annotations name
 * CommunityFragment as its top-level class.
 */
package com.valsafen.android.internal.z80;

import com.dravono.apps.feature.community.details.CommunityFragment;

@com.valsafen.android.internal.ml0.a(
    topLevelClass = CommunityFragment.class
)
@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.c.class)
public interface j {
  void b1(CommunityFragment fragment);
}
