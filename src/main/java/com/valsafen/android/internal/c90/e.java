package com.valsafen.android.internal.c90;

import com.dravono.apps.feature.community.event.details.AdDialogFragment;

/** Injects the event's ad dialog; implemented by the fragment component. */
public interface e {
    void G(AdDialogFragment fragment);
}
