package com.valsafen.android.internal.sessionlist;

public final class SessionListIds {

    private SessionListIds() {
        // not called intentionally
    }

    public static final class ViewIds {

        private ViewIds() {}

        // Android view resource id
        public static int resourceId = 2131363463;
    }

}
