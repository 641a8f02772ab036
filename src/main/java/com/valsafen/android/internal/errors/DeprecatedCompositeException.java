package com.valsafen.android.internal.errors;

import com.valsafen.android.internal.p11.h;

import java.util.List;

/**
 * Composite exception holding a list of throwables.
 */
@Deprecated
public class DeprecatedCompositeException extends h {

    /**
     * Serialization version id; changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor which gets a list of Throwable objects.
     *
     * @param errors the list of Throwable objects.
     */
    public DeprecatedCompositeException(List<Throwable> errors) {
        super(errors);
    }

}
