package com.valsafen.android.internal.flags;

import android.content.Context;

/**
 * The fragment getContext() flag under the name two Hilt_ fragments read. Hilt itself only has
 * isFragmentGetContextFixDisabled; callers use the value the same way (true: getContext() keeps
 * returning the wrapped context while detached).
 */
public final class FragmentGetContextFix {
    private FragmentGetContextFix() {
    }

    public static boolean isFragmentGetContextFixEnabled(Context context) {
        return dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
