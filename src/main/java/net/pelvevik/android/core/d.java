package net.pelvevik.android.core;

import android.util.Log;

/**
 * The SDK instance the workers and the service look up (w). u() = its run state, p()/Q() = the
 * foreground notification's title and small icon, B/C/E = whether regions/settings/surfaces were
 * loaded before, N(message) reports a failure.
 */
public final class d {
    private static volatile d instance;

    private final c manager;
    private final CharSequence notificationTitle;
    private final int notificationIcon;

    public d(c manager, CharSequence notificationTitle, int notificationIcon) {
        this.manager = manager;
        this.notificationTitle = notificationTitle;
        this.notificationIcon = notificationIcon;
    }

    public static d w() {
        return instance;
    }

    /** Makes the given instance (or none) the one w() returns. */
    public static void install(d sdk) {
        instance = sdk;
    }

    public c u() {
        return manager;
    }

    public CharSequence p() {
        return notificationTitle;
    }

    public int Q() {
        return notificationIcon;
    }

    public boolean B() {
        return manager.regions != null;
    }

    public boolean C() {
        return manager.settings != null;
    }

    public boolean E() {
        return manager.surfaces != null;
    }

    public void N(String message) {
        Log.e(f.g(""), message);
    }
}
