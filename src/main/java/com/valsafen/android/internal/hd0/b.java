package com.valsafen.android.internal.hd0;

import com.dravono.apps.feature.sessions.details.speakers.ProgramSpeakersFragment;

/** Member injector of ProgramSpeakersFragment; the fragment component implements it (Hilt_ProgramSpeakersFragment). */
public interface b {
    void w0(ProgramSpeakersFragment fragment);
}
