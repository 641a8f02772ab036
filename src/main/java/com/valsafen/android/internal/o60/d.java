package com.valsafen.android.internal.o60;

import com.dravono.apps.core.ui.fragment.BrandedConfirmationDialogFragment;

// Entry point that injects the branded login and registration prompt.
@com.valsafen.android.internal.ml0.a(topLevelClass = BrandedConfirmationDialogFragment.class)
@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.c.class)
public interface d {
    void X(BrandedConfirmationDialogFragment brandedConfirmationDialogFragment);
}
