/*
 * Runs when closing has finished: it writes a debug log, dismisses the survey fragment, then
 * invokes the fragment's activity-finish callback if one is set, letting the host activity close
 * as well.
 */
package io.refiner.ui;

import com.valsafen.android.internal.dt0.m0;
import com.valsafen.android.internal.ef.k;
import com.valsafen.android.internal.ef.u;
import com.valsafen.android.internal.es0.k2;

import kotlin.jvm.functions.Function0;

public final class ClosingFinishedAction extends m0 implements Function0 {
    public final RefinerSurveyFragment fragment;

    public ClosingFinishedAction(RefinerSurveyFragment refinerSurveyFragment) {
        super(0);
        this.fragment = refinerSurveyFragment;
    }

    @Override
    public final Object invoke() {
        k.a logger = k.c;
        String tag = logger.D();
        u severity = u.Debug;
        // Nothing is logged when the level from logger.a().a() orders after Debug.
        if (logger.a().a().compareTo(severity) <= 0) {
            logger.e(severity, tag, null, "closingFinished");
        }
        this.fragment.dismiss();
        // The callback is read after dismiss and may be null, in which case only the fragment
        // closes.
        Function0<k2> activityFinishCallback = this.fragment.getActivityFinishCallback();
        if (activityFinishCallback != null) {
            activityFinishCallback.invoke();
        }
        return k2.a;
    }
}
