package com.valsafen.android.internal.d50;

import com.dravono.apps.core.ui.base.bottomsheet.BottomSheetMenuResultFragment;

// Entry point that injects the bottom sheet menu that reports its result.
@com.valsafen.android.internal.ml0.a(topLevelClass = BottomSheetMenuResultFragment.class)
@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.c.class)
public interface i {
    void r(BottomSheetMenuResultFragment bottomSheetMenuResultFragment);
}
