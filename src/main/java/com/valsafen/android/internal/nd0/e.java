package com.valsafen.android.internal.nd0;

import com.dravono.apps.android.R;

/** Resource ids of the video player, under the names its code uses. */
public final class e {
    private e() {
    }

    public static final class f {
        public static final int K1 = R.color.player_live_behind;
        public static final int Xe = R.color.player_live_edge;
    }

    public static final class h {
        public static final int T0 = R.drawable.player_poster_placeholder;
    }
}
