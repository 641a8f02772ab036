package com.valsafen.android.internal.p60;

import com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.TimeConflictBottomSheetFragment;

// Entry point that injects the time conflict bottom sheet fragment.
@com.valsafen.android.internal.ml0.a(topLevelClass = TimeConflictBottomSheetFragment.class)
@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.c.class)
public interface m {
	/**
	 * Called by the generated component to inject the fragment's members; the parameter is filled
	 * in place and nothing is returned.
	 */
	void v0(TimeConflictBottomSheetFragment timeConflictFragment);
}
