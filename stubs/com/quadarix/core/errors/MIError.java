// Part of the stand-in for the venue-map SDK (com.quadarix.core), which is not served: an error of
// the SDK, with its code.
package com.quadarix.core.errors;

public final class MIError {
    public final int code;
    public final String message;

    public MIError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
