package com.valsafen.android.internal.util;

import androidx.annotation.NonNull;
import androidx.annotation.Keep;

/**
 * Interface for predicates that evaluates a condition.
 */
@Keep
public interface Predicate<T> {

    /**
     * Implementations receive a non-null instance and return whether it matches.
     */
    @Keep
    boolean apply(@NonNull T instance);
}
