/*
 * Supplies Model instances. getInstance hands out one shared factory held by the nested Holder,
 * while get and newInstance build a new Model on each call.
 */
package com.valsafen.android.internal.components2;

import com.valsafen.android.internal.bm0.e;
import com.valsafen.android.internal.bm0.h;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;

@e
@w
@x
public final class ModelFactory implements h<Model> {

    public static ModelFactory getInstance() {
        return ModelFactory.Holder.getInstance();
    }

    public static Model newInstance() {
        return new Model();
    }

    @Override
    public Model get() {
        return newInstance();
    }

    // Holds the shared factory instance, created on first use.
    private static final class Holder {
        /**
         * Class initialization runs once and is synchronized by the JVM, so concurrent first calls
         * to getInstance still see a single instance.
         */
        private static final ModelFactory instance = new ModelFactory();

        static ModelFactory getInstance() {
            return instance;
        }
    }
}
