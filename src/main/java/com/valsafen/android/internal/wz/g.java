package com.valsafen.android.internal.wz;

import com.dravono.apps.android.ui.main.termsandconditions.TermsAndConditionsViewModel;

/** Creates the terms-and-conditions view model with its dependencies. */
public interface g {
    TermsAndConditionsViewModel b();
}
