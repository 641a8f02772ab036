package com.valsafen.android.internal.ua;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** The fragment-ktx result helpers (FragmentKt) under their short name. */
public final class i {
    private i() {
    }

    /** Fragment.setFragmentResult: hands the result to the listener of the key in the parent manager. */
    public static void d(Fragment fragment, String requestKey, Bundle result) {
        fragment.getParentFragmentManager().setFragmentResult(requestKey, result);
    }
}
