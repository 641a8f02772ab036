package com.valsafen.android.internal.t80;

/** The community feature's resource ids under their short names. */
public final class g {
    private g() {
    }

    public static final class j {
        /** The event list's search item. */
        public static final int U1 = com.dravono.apps.android.R.id.eventListSearch;
        /** The bottom sheet's own container. */
        public static final int m6 = com.google.android.material.R.id.design_bottom_sheet;
    }

    public static final class n {
        /** The event list's menu. */
        public static final int f = com.dravono.apps.android.R.menu.event_list;
    }

    public static final class r {
        /** The event home's title. */
        public static final int yb = com.dravono.apps.android.R.string.event_title;
        /** The event home's subtitle before the event's name is known. */
        public static final int i4 = com.dravono.apps.android.R.string.shell_event;
    }

    public static final class h {
        /** The arrow after the event home's subtitle. */
        public static final int bb = com.dravono.apps.android.R.drawable.event_subtitle_arrow;
    }
}
