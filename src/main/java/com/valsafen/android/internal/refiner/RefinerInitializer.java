/*
 * Sets up the Refiner SDK for one project when invoked: it logs the SDK version, stores the
 * project on the Refiner singleton, then starts five view-model jobs through uw0.g.e. invoke only
 * delegates to initialize and returns k2.a.
 */
package com.valsafen.android.internal.refiner;

import android.util.Log;

import com.valsafen.android.internal.dt0.m0;
import com.valsafen.android.internal.es0.k2;
import com.valsafen.android.internal.gb.n0;

import io.refiner.AndroidLibraryInfo;
import io.refiner.Refiner;

import kotlin.jvm.functions.Function0;

public final class RefinerInitializer extends m0 implements Function0 {
    /**
     * Project value given at construction, passed unchanged to Refiner.setProject.
     */
    public final String project;

    public RefinerInitializer(String str) {
        super(0);
        this.project = str;
    }

    public final void initialize() {
        Log.i("Refiner", "Refiner SDK is initialized successfully! " + AndroidLibraryInfo.INSTANCE.getSdkVersion());
        Refiner refiner = Refiner.INSTANCE;
        // The project is set before any of the jobs below is started.
        refiner.setProject(project);
        // Launch each background job in the view model's coroutine scope
        com.valsafen.android.internal.uw0.g.e(n0.a(refiner.getViewModel()), null, null, new FirstViewModelJob(null), 3, null);
        com.valsafen.android.internal.uw0.g.e(n0.a(refiner.getViewModel()), null, null, new SecondViewModelJob(null), 3, null);
        com.valsafen.android.internal.uw0.g.e(n0.a(refiner.getViewModel()), null, null, new ThirdViewModelJob(null), 3, null);
        com.valsafen.android.internal.uw0.g.e(n0.a(refiner.getViewModel()), null, null, new FourthViewModelJob(null), 3, null);
        com.valsafen.android.internal.uw0.g.e(n0.a(refiner.getViewModel()), null, null, new FifthViewModelJob(null), 3, null);
    }

    @Override
    public final Object invoke() {
        // Each call repeats the whole setup, including launching all five jobs again.
        initialize();
        return k2.a;
    }
}
