package com.valsafen.android.internal.ea0;

import com.dravono.apps.feature.exhibitors.program.ExhibitorProgramFragment;

/** Member injector of ExhibitorProgramFragment; the fragment component implements it (Hilt_ExhibitorProgramFragment). */
public interface b {
    void J(ExhibitorProgramFragment fragment);
}
