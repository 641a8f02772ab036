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

    /** Colours: Java allows no member class named like this one, so callers' {@code f.f} is a field. */
    public static final Colors f = new Colors();

    public static final class Colors {
        public final int D = R.color.image_carousel_background;

        private Colors() {
        }
    }

    /** Colours, second group. */
    public static final class f_2 {
        public static final int Fe = R.color.permission_info_background;
    }

    public static final class h {
        public static final int l7 = R.drawable.image_viewer_placeholder;
    }
}
