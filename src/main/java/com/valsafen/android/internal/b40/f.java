package com.valsafen.android.internal.b40;

import com.dravono.apps.android.R;

/** Resource ids of the core UI, under the names its code uses. */
public final class f {
    private f() {
    }

    public static final class j {
        public static final int w5 = R.id.nav_host_container;
        public static final int i3 = R.id.webViewFragmentContainer;
    }

    public static final class m {
        public static final int D = R.layout.activity_toolbarless_nav;
    }

    public static final class q {
        public static final int Fn = R.string.registration_web_finished;
    }
}
