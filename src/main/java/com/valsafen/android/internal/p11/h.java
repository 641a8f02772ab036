/*
 * The message gives the count, so three errors read "3 exceptions occurred". b() returns a
 * read-only copy taken at construction.
 */
package com.valsafen.android.internal.p11;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An exception that carries several throwables at once. */
public class h extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private final List<Throwable> exceptions;

    public h(List<Throwable> errors) {
        super(errors.size() + " exceptions occurred");
        this.exceptions = Collections.unmodifiableList(new ArrayList<>(errors));
    }

    public List<Throwable> b() {
        return exceptions;
    }
}
