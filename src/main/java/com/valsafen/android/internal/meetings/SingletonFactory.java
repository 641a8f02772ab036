/*
 * Supplies ConnectionRequestSectionGenerator instances, which need no dependencies.
 */
package com.valsafen.android.internal.meetings;

import com.valsafen.android.internal.bm0.e;
import com.valsafen.android.internal.bm0.h;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;

@e
@w
@x
public final class SingletonFactory implements h<ConnectionRequestSectionGenerator> {

    public static SingletonFactory getInstance() {
        return SingletonFactory.Holder.getInstance();
    }

    public static ConnectionRequestSectionGenerator newInstance() {
        return new ConnectionRequestSectionGenerator();
    }

    /**
     * Only the factory itself is shared through Holder. get and newInstance still build a new
     * ConnectionRequestSectionGenerator on every call.
     */
    @Override
    public ConnectionRequestSectionGenerator get() {
        return newInstance();
    }

    // Holds the shared factory instance, created on first use.
    private static final class Holder {
        /**
         * Created once, when Holder is first initialized, which happens the first time getInstance
         * runs.
         */
        private static final SingletonFactory instance = new SingletonFactory();

        static SingletonFactory getInstance() {
            return instance;
        }
    }
}
