// Part of the stand-in for the venue-map SDK (com.quadarix.core), which is not served: tells whether
// an API key opens a venue, from the outcome of the venue's download.
package com.quadarix.core;

import android.os.Handler;
import android.os.Looper;

import com.quadarix.core.errors.MIError;

public final class MPApiKeyValidator {
    public interface OnResultListener {
        void onResult(boolean valid, MIError error);
    }

    private MPApiKeyValidator() {
    }

    /** Answers on the main thread once the download of the key's venue has ended. */
    public static void checkAPIKeyValidity(String apiKey, OnResultListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        QuadaRix.whenLoaded(error -> main.post(() -> listener.onResult(error == null, error)));
    }
}
