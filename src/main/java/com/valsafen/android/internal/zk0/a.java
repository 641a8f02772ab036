package com.valsafen.android.internal.zk0;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/** Fragment getContext() fix flag of the relocated Hilt runtime (Hilt's FragmentGetContextFix). */
public final class a {
    private a() {
    }

    /** isFragmentGetContextFixDisabled(Context). */
    public static boolean a(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    /** Implemented by the singleton component: getDisableFragmentGetContextFix(). */
    public interface b extends FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    }
}
