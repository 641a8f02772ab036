/*
 * Wraps a RefinerSurveyActivity in a no-argument Kotlin function whose invoke finishes that
 * activity, so code that only accepts a Function0 can close the screen.
 */
package io.refiner.ui;

import com.valsafen.android.internal.dt0.m0;
import com.valsafen.android.internal.es0.k2;

import kotlin.jvm.functions.Function0;

public final class ActivityFinishAction extends m0 implements Function0 {
    public final RefinerSurveyActivity activity;

    public ActivityFinishAction(RefinerSurveyActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return k2.a;
    }
}
