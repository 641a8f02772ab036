package com.valsafen.android.internal.tx0;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * kotlinx.serialization.json JsonElement under its relocated name. The real element types are
 * final, so the relocated ones wrap them.
 */
public abstract class m {
    final JsonElement element;

    m(JsonElement element) {
        this.element = element;
    }

    /** The relocated form of a real element. */
    static m of(JsonElement element) {
        if (element instanceof JsonArray) {
            return new d((JsonArray) element);
        }
        if (element instanceof JsonObject) {
            return new a0((JsonObject) element);
        }
        return new d0((JsonPrimitive) element);
    }

    @Override
    public String toString() {
        return element.toString();
    }
}
