package com.valsafen.android.internal.component;

import com.dravono.apps.android.R;

/**
 * Resource identifiers under their short names, read as plain ints; each one is the app's R entry
 * of the same resource. The class is never instantiated.
 */
public final class x {
    private x() {
    }

    public static final class f {
        public static final int I0 = R.color.fab_menu_scrim;
        public static final int lg = R.color.fab_menu_clear;

        private f() {
        }
    }

    public static final class h {
        public static final int fc = R.drawable.ic_unread_conversations;
        public static final int H7 = R.drawable.ic_scan_card;
        public static final int Qa = R.drawable.ic_qr_code;
        public static final int R7 = R.drawable.ic_plus;
        public static final int l8 = R.drawable.ic_fab_close;

        private h() {
        }
    }

    public static final class s {
        public static final int d9 = R.string.contacts_scan_card;
        public static final int J6 = R.string.contacts_scan_qr;

        private s() {
        }
    }

    public static final class j {
        public static final int Ms = R.id.conversationsToolbar;
        public static final int l7 = R.id.conversationsContainer;

        private j() {
        }
    }

    public static final class m {
        public static final int H = R.layout.activity_conversations;

        private m() {
        }
    }
}
