/*
 * Holds two nested modules for QualifiableViewModelEntryPoint. One abstractly binds its Factory as
 * an Object. The other exposes a static flag that always returns true and that EnabledFlagFactory
 * reads.
 */
package com.dravono.apps.feature.qualifiers;

@com.valsafen.android.internal.ml0.a(topLevelClass = QualifiableViewModelEntryPoint.class)
public final class QualificationModule {
    /**
     * Private so the outer class only groups the nested modules and is never instantiated.
     */
    private QualificationModule() {}

    @com.valsafen.android.internal.uk0.h
    @com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.f.class)
    public abstract static class ViewModelBindingModule {
        private ViewModelBindingModule() {}

        @com.valsafen.android.internal.dm0.d
        @com.valsafen.android.internal.dm0.f(QualifiableViewModelEntryPoint.class)
        @com.valsafen.android.internal.uk0.a
        @com.valsafen.android.internal.el0.c
        public abstract Object bindQualifier(QualifiableViewModelEntryPoint.Factory qualifier);
    }

    @com.valsafen.android.internal.uk0.h
    @com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.b.class)
    public static final class FlagModule {
        private FlagModule() {}

        @com.valsafen.android.internal.dm0.d
        @com.valsafen.android.internal.dm0.f(QualifiableViewModelEntryPoint.class)
        @com.valsafen.android.internal.uk0.i
        @com.valsafen.android.internal.el0.f.a
        public static boolean isEnabled() {
            // Constant true: EnabledFlagFactory.get and isKeySetEnabled both report enabled with
            // no runtime condition.
            return true;
        }
    }
}
