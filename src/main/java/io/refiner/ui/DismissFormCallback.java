/*
 * Takes a form uuid, dismisses the survey fragment, and then hands the same uuid to the dismiss
 * callback registered on Refiner, if there is one.
 */
package io.refiner.ui;

import com.valsafen.android.internal.dt0.k0;
import com.valsafen.android.internal.dt0.m0;
import com.valsafen.android.internal.es0.k2;

import io.refiner.Refiner;

import kotlin.jvm.functions.Function1;

public final class DismissFormCallback extends m0 implements Function1 {
    public final RefinerSurveyFragment fragment;

    public DismissFormCallback(RefinerSurveyFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        String formUuid = (String) p1;
        k0.p(formUuid, "formUuid");
        this.fragment.dismiss();
        Function1<String, k2> onDismissCallback = Refiner.INSTANCE.getOnDismissCallback$android_release();
        // The result is that callback's return value cast to k2, or null when no dismiss callback
        // is registered.
        return onDismissCallback != null ? (k2) onDismissCallback.invoke(formUuid) : null;
    }
}
