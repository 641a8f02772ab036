package com.valsafen.android.internal.main;

import com.dravono.apps.android.ui.main.SessionExpiredActivity;

/** Injects the session-expired screen; implemented by the activity component. */
public interface o {
    void e(SessionExpiredActivity activity);
}
