package com.valsafen.android.internal.fl0;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Fragment component manager of the relocated Hilt runtime: the real FragmentComponentManager,
 * which builds the fragment component from the host activity's FragmentComponentBuilderEntryPoint.
 */
public class g extends FragmentComponentManager implements com.valsafen.android.internal.ol0.c<Object> {
    public g(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Object S1() {
        return generatedComponent();
    }

    /** createContextWrapper(Context, Fragment). */
    public static ContextWrapper b(Context base, Fragment fragment) {
        return createContextWrapper(base, fragment);
    }

    /** createContextWrapper(LayoutInflater, Fragment). */
    public static ContextWrapper c(LayoutInflater base, Fragment fragment) {
        return createContextWrapper(base, fragment);
    }

    /** findActivity(Context). */
    public static Context d(Context context) {
        return findActivity(context);
    }

    /** Implemented by the activity component (FragmentComponentBuilderEntryPoint). */
    public interface a extends FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    }
}
