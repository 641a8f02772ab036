package com.valsafen.android.internal.tx0;

import kotlinx.serialization.json.JsonElementKt;

/** kotlinx.serialization.json JsonElementKt under its relocated name; each member forwards to the real one. */
public final class o {
    private o() {
    }

    /** getContentOrNull */
    public static String m(d0 primitive) {
        return JsonElementKt.getContentOrNull(primitive.primitive);
    }

    /** getJsonObject */
    public static a0 v(m element) {
        return new a0(JsonElementKt.getJsonObject(element.element));
    }

    /** getJsonPrimitive */
    public static d0 w(m element) {
        return new d0(JsonElementKt.getJsonPrimitive(element.element));
    }
}
