/*
 * Declares a single method that accepts an EditGeneralInfoFragment; the annotations bind the
 * interface to that fragment class and to yk0.c.
 */
package com.valsafen.android.internal.sb0;

import com.dravono.apps.feature.people.edit.fragment.EditGeneralInfoFragment;
import com.valsafen.android.internal.ml0.a;

@com.valsafen.android.internal.ol0.e
@a(topLevelClass = EditGeneralInfoFragment.class)
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.c.class)
public interface o {
    void o0(EditGeneralInfoFragment editGeneralInfoFragment);
}
