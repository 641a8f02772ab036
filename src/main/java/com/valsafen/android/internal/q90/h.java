package com.valsafen.android.internal.q90;

import androidx.annotation.Nullable;

/**
 * The selected community and event, as the community and event screens set them (implemented by
 * community.SelectedCommunityOrEventManager). Setting either one switches the bottom bar's mode.
 */
public interface h {
    /** Selects the community with [communityId]; null leaves the community. */
    void g(@Nullable String communityId);

    /** Selects the event with [eventId]; null leaves the event. */
    void h(@Nullable String eventId);
}
