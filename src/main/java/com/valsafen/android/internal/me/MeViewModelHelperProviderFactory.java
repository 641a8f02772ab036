/*
 * Stateless Dagger factory that shares one instance through a lazily initialised holder. Each
 * get() still builds a new MeScreenComponentListGenerator through provideMeViewModelHelper, so the
 * factory is shared but the objects it produces are not.
 */
package com.valsafen.android.internal.me;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MeViewModelHelperProviderFactory implements Factory<MeScreenComponentListGenerator> {

    private static final class Holder {
        private static final MeViewModelHelperProviderFactory INSTANCE = new MeViewModelHelperProviderFactory();

        static MeViewModelHelperProviderFactory instance() {
            return INSTANCE;
        }
    }

    public static MeViewModelHelperProviderFactory create() {
        return Holder.instance();
    }

    /**
     * Static so generated code can create the generator directly; it returns a new object on each
     * call.
     */
    public static MeScreenComponentListGenerator provideMeViewModelHelper() {
        return new MeScreenComponentListGenerator();
    }

    @Override
    public MeScreenComponentListGenerator get() {
        return provideMeViewModelHelper();
    }
}
