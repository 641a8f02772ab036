package net.pelvevik.android.core;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.valsafen.android.internal.yx0.w;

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

    /**
     * Sets up the SDK for the app and installs it: its cloud client names the user [identity]
     * gives and holds no access token (the app is given none that it takes).
     */
    public static d setUp(Context context, DeviceIdentity identity, CharSequence notificationTitle,
        int notificationIcon) {
        w clock = new w();
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        CloudClient cloud = new CloudClient(context, new CredentialStore(null), deviceId, clock, identity);
        d sdk = new d(new c(context, cloud, clock), notificationTitle, notificationIcon);
        install(sdk);
        return sdk;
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
