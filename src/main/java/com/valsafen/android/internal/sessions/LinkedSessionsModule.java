/*
 * Groups two nested classes tied to LinkedProgramListViewModel by the same annotation. One is an
 * abstract class with an abstract method that takes the view model and returns m0. The other has a
 * static method that returns true. ViewModelKeySetProvider calls that static method, so its
 * constant is what that provider's get() yields.
 */
package com.valsafen.android.internal.sessions;

import com.dravono.apps.feature.sessions.linked.LinkedProgramListViewModel;
import com.valsafen.android.internal.dm0.f;
import com.valsafen.android.internal.gb.m0;
import com.valsafen.android.internal.uk0.h;
import com.valsafen.android.internal.uk0.i;

/**
 * Holds the Dagger modules of the linked program list view model.
 */
@com.valsafen.android.internal.ml0.a(topLevelClass = LinkedProgramListViewModel.class)
public final class LinkedSessionsModule {

    /**
     * The outer class and both nested classes have only private constructors, so none is
     * instantiated from outside LinkedSessionsModule, and the abstract one cannot be subclassed
     * there either.
     */
    private LinkedSessionsModule() {
    }

    @h
    @com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.f.class)
    public abstract static class LinkedSessionsBindingModule {

        private LinkedSessionsBindingModule() {
        }

        @com.valsafen.android.internal.dm0.d
        @f(LinkedProgramListViewModel.class)
        @com.valsafen.android.internal.uk0.a
        @com.valsafen.android.internal.el0.f
        public abstract m0 bindLinkedSessionsFragment(LinkedProgramListViewModel fragment);
    }

    @h
    @com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.b.class)
    public static final class EnabledFlagModule {

        private EnabledFlagModule() {
        }

        // Registers the view model's key in the view model key set.
        @com.valsafen.android.internal.dm0.d
        @f(LinkedProgramListViewModel.class)
        @i
        @com.valsafen.android.internal.el0.f.a
        public static boolean provideLinkedSessionsEnabled() {
            return true;
        }
    }
}
