package com.valsafen.android.internal.bm0;

/** A factory that always returns the one instance it was created with. */
public final class l<T> implements h<T> {
    private final T instance;

    private l(T instance) {
        this.instance = instance;
    }

    public static <T> l<T> a(T instance) {
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new l<>(instance);
    }

    @Override
    public T get() {
        return instance;
    }
}
