/*
 * Gives the scan feature's resource ids fixed aliases, grouped by kind: string ids in r, one view
 * id in j and one XML id in o.
 */
package com.valsafen.android.internal.kc0;

import com.dravono.apps.android.R;

/** The scan feature's resources under the names its code uses. */
public final class a {
    public static final class r {
        public static final int Y8 = R.string.scan_error_support_url;
        public static final int eo = R.string.offline_scan_details_title;
        public static final int ao = R.string.card_scan_hint_title;
        public static final int Zn = R.string.card_scan_hint_message;
    }

    public static final class j {
        /**
         * Points at the Material components library's bottom sheet container id, not an id from
         * the app's own resources.
         */
        public static final int h4 = com.google.android.material.R.id.design_bottom_sheet;
    }

    public static final class o {
        public static final int a = R.xml.offline_scans_navigation;
    }
}
