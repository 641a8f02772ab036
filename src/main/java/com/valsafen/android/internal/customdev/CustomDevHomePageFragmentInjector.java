package com.valsafen.android.internal.customdev;

import com.dravono.apps.android.customDev.CustomDevHomePageFragment;

/** Injects the custom web home page; implemented by the fragment component. */
public interface CustomDevHomePageFragmentInjector {
    void injectFragment(CustomDevHomePageFragment fragment);
}
