package com.valsafen.android.internal.tx0;

import kotlinx.serialization.json.JsonPrimitive;

/** kotlinx.serialization.json JsonPrimitive under its relocated name; wraps the real primitive. */
public final class d0 extends m {
    final JsonPrimitive primitive;

    public d0(JsonPrimitive primitive) {
        super(primitive);
        this.primitive = primitive;
    }

    /** getContent */
    public String a() {
        return primitive.getContent();
    }
}
