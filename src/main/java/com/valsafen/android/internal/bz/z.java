package com.valsafen.android.internal.bz;

import com.dravono.apps.android.DravonoApp;

// Generated entry point that injects the members of the application class.
@com.valsafen.android.internal.ml0.a(topLevelClass = DravonoApp.class)
@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.nl0.a.class)
public interface z {
    void c(DravonoApp dravonoApp);
}
