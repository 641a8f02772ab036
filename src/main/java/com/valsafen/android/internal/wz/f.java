package com.valsafen.android.internal.wz;

import com.dravono.apps.android.ui.main.termsandconditions.TermsAndConditionsActivity;

/** Injects the terms-and-conditions screen; implemented by the activity component. */
public interface f {
    void r(TermsAndConditionsActivity activity);
}
