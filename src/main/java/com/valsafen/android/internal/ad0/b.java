package com.valsafen.android.internal.ad0;

import com.dravono.apps.feature.sessions.details.attendees.ProgramAttendeesFragment;

/** Member injector of ProgramAttendeesFragment; the fragment component implements it (Hilt_ProgramAttendeesFragment). */
public interface b {
    void s0(ProgramAttendeesFragment fragment);
}
