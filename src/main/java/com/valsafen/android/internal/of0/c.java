package com.valsafen.android.internal.of0;

import com.dravono.apps.android.R;

/** Resource ids of a session's summary, under the names its code uses. */
public final class c {
    private c() {
    }

    public static final class f {
        public static final int wg = R.color.brand_on_primary;
        public static final int bf = R.color.time_conflict;
        public static final int Of = R.color.time_default;
        public static final int O1 = R.color.time_default_secondary;
    }

    public static final class h {
        public static final int u7 = R.drawable.ic_bookmark_checked;
        public static final int v7 = R.drawable.ic_bookmark_unchecked;
        public static final int oa = R.drawable.summary_agenda_on;
        public static final int ka = R.drawable.summary_agenda_off;
    }

    public static final class r {
        /** Between the start and the end of the session's time. */
        public static final int S7 = R.string.summary_time_to;
        /** Between the end of the session's time and its length. */
        public static final int xm = R.string.summary_time_length;
        public static final int o5 = R.string.summary_join;
        public static final int d5 = R.string.summary_action;
        public static final int g8 = R.string.summary_time_left;
        public static final int Jp = R.string.summary_starts;
    }
}
