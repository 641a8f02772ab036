package com.valsafen.android.internal.tx0;

import kotlinx.serialization.json.JsonArray;

/** kotlinx.serialization.json JsonArray under its relocated name; wraps the real array. */
public final class d extends m {
    private final JsonArray array;

    public d(JsonArray array) {
        super(array);
        this.array = array;
    }

    public m get(int index) {
        return of(array.get(index));
    }
}
