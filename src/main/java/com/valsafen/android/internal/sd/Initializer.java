/*
 * Contract for a startup component: dependencies() lists the Initializer classes it relies on, and
 * create(Context) builds its value of type T, which may fail with reflection errors or an
 * ErrnoException.
 */
package com.valsafen.android.internal.sd;

import android.content.Context;
import android.system.ErrnoException;

import com.valsafen.android.internal.n.o0;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface Initializer<T> {
    @o0
    List<Class<? extends Initializer<?>>> dependencies();

    @o0
    T create(@o0 Context context) throws ErrnoException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
