package com.valsafen.android.internal.main;

import com.dravono.apps.android.ui.main.MainActivity;

/** Member injector of MainActivity; the activity component implements it (Hilt_MainActivity). */
public interface e {
    void z(MainActivity activity);
}
