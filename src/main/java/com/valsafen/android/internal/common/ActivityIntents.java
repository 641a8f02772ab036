package com.valsafen.android.internal.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import timber.log.Timber;

/** Starts activities that may not exist on the device, without crashing when none does. */
public final class ActivityIntents {
    private ActivityIntents() {
    }

    /** Starts intent from fragment; false when no activity handles it. */
    public static boolean startActivitySafely(Fragment fragment, Intent intent) {
        try {
            fragment.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "No activity for %s", intent);
            return false;
        }
    }

    /** Opens url in the app the user browses with; false when there is none. */
    public static boolean openUrl(Fragment fragment, String url) {
        return startActivitySafely(fragment, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
