package com.valsafen.android.internal.o60;

import com.dravono.apps.core.ui.fragment.SelectingDialogFragment;

// Entry point that injects the dialog that lifts a snapshot of a view over the screen.
@com.valsafen.android.internal.ml0.a(topLevelClass = SelectingDialogFragment.class)
@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.c.class)
public interface j {
    void Y(SelectingDialogFragment selectingDialogFragment);
}
