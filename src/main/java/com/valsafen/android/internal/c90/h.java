package com.valsafen.android.internal.c90;

import com.dravono.apps.feature.community.event.details.EventAccessDeniedActivity;

/** Injects the event access denied screen; implemented by the activity component. */
public interface h {
    void j(EventAccessDeniedActivity activity);
}
