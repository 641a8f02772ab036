package com.valsafen.android.internal.k70;

import com.dravono.apps.core.ui.utils.fragment.ImageDialogFragment;

// Entry point that injects the full-screen single image viewer.
@com.valsafen.android.internal.ml0.a(topLevelClass = ImageDialogFragment.class)
@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.c.class)
public interface d {
    void R(ImageDialogFragment imageDialogFragment);
}
