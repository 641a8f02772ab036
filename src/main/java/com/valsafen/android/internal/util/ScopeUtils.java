/*
 * Converts a set of Scope objects into an array of their URI strings, one per element.
 */
package com.valsafen.android.internal.util;

import com.google.android.gms.common.api.Scope;
import androidx.annotation.NonNull;
import com.valsafen.android.internal.common.Preconditions;
import androidx.annotation.Keep;

import java.util.Set;

/**
 *
 * Utility class for performing Scope operation for apps.
 */
@Keep
public final class ScopeUtils {

    private ScopeUtils() {
    }

    @Keep
    @NonNull
    public static String[] toScopeStrings(@NonNull final Set<Scope> scopes) {
        Preconditions.checkNotNullWithMessage(scopes, "scopes can't be null.");
        // Array order follows the set's iteration order; an empty set yields an empty array.
        final Scope[] array = scopes.toArray(new Scope[scopes.size()]);
        Preconditions.checkNotNullWithMessage(array, "scopes can't be null.");
        final String[] scopeStrings = new String[array.length];
        for (int i = 0; i < array.length; ++i) {
            // A null element in the set throws NullPointerException here.
            scopeStrings[i] = array[i].getScopeUri();
        }
        return scopeStrings;
    }


}
