/*
 * Class-file-only annotation whose value is an array of the five-constant enum a.
 */
package com.valsafen.android.internal.n;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface c1 {
    a[] value();

    enum a {
        LIBRARY, LIBRARY_GROUP, LIBRARY_GROUP_PREFIX, TESTS, SUBCLASSES
    }
}
