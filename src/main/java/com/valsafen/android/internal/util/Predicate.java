package com.valsafen.android.internal.util;

import com.valsafen.android.internal.annotation.NonNull;
import com.valsafen.android.internal.sdk.Keep;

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
