package com.dravono.apps.android

import android.app.Application
import com.valsafen.android.internal.component.AppComponent
import com.valsafen.android.internal.ol0.c

/** The application: it owns the app-wide component that every screen is injected from. */
class DravonoApp : Application(), c<Any>, com.dravono.apps.core.ui.utils.SetupProvider {

    private val component by lazy { AppComponent(this) }

    override fun S1(): Any = component

    override fun provideColoring() = component.coloring.f()

    override fun onCreate() {
        super.onCreate()
        component.c(this)
        // Product guides run when a key is set: the build holds none, the setting dravono.pendoKey gives one.
        component.pendoInitializer.initialize(this, System.getProperty("dravono.pendoKey").orEmpty(), applicationScope = component.applicationScope)
    }
}
