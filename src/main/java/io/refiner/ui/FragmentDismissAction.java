/*
 * Ignores its string argument and only dismisses the survey fragment; unlike DismissFormCallback
 * it forwards nothing to the callbacks registered on Refiner.
 */
package io.refiner.ui;

import com.valsafen.android.internal.dt0.k0;
import com.valsafen.android.internal.dt0.m0;
import com.valsafen.android.internal.es0.k2;

import kotlin.jvm.functions.Function1;

public final class FragmentDismissAction extends m0 implements Function1 {
    public final RefinerSurveyFragment fragment;

    public FragmentDismissAction(RefinerSurveyFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        k0.p((String) p1, "<anonymous parameter 0>");
        this.fragment.dismiss();
        return k2.a;
    }
}
