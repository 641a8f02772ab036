package com.valsafen.android.internal.p60;

import com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.TimeConflictViewModel;
import com.valsafen.android.internal.gb.m0;
import com.valsafen.android.internal.uk0.h;
import com.valsafen.android.internal.uk0.i;

// Registers the time conflict view model in the view model map.
@com.valsafen.android.internal.ml0.a(topLevelClass = TimeConflictViewModel.class)
public final class r {
	private r() {
	}

	@h
	@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.b.class)
	public static final class b {
		private b() {
		}

		@com.valsafen.android.internal.dm0.d
		@com.valsafen.android.internal.dm0.f(TimeConflictViewModel.class)
		@i
		@com.valsafen.android.internal.el0.f.a
		public static boolean a() {
			return true;
		}
	}

	@h
	@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.f.class)
	public abstract static class a {
		private a() {
		}

		@com.valsafen.android.internal.dm0.d
		@com.valsafen.android.internal.dm0.f(TimeConflictViewModel.class)
		@com.valsafen.android.internal.uk0.a
		@com.valsafen.android.internal.el0.f
		public abstract m0 a(TimeConflictViewModel timeConflictPresenter);
	}
}
