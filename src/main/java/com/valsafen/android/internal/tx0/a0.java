package com.valsafen.android.internal.tx0;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/** kotlinx.serialization.json JsonObject under its relocated name; wraps the real object. */
public final class a0 extends m {
    private final JsonObject object;

    public a0(JsonObject object) {
        super(object);
        this.object = object;
    }

    /** The member under [key], or null when there is none. */
    public Object get(Object key) {
        JsonElement value = object.get(key);
        return value == null ? null : of(value);
    }
}
