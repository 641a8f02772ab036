package com.valsafen.android.internal.fl0;

import android.app.Activity;

import com.valsafen.android.internal.ol0.c;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Activity component manager of the relocated Hilt runtime: the real ActivityComponentManager,
 * which builds the activity component from the activity-retained component's
 * ActivityComponentBuilderEntryPoint.
 */
public class a extends ActivityComponentManager implements c<Object> {
    public a(Activity activity) {
        super(activity);
    }

    @Override
    public Object S1() {
        return generatedComponent();
    }

    /** getSavedStateHandleHolder(). */
    public final l b() {
        return new l(getSavedStateHandleHolder());
    }

    /** Implemented by the activity-retained component (ActivityComponentBuilderEntryPoint). */
    public interface a_2 extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {
    }
}
