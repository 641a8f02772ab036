package com.valsafen.android.internal.kc0;

import com.dravono.apps.android.R;

/** The scan feature's resources under the names its code uses. */
public final class a {
    public static final class r {
        public static final int Y8 = R.string.scan_error_support_url;
    }
}
