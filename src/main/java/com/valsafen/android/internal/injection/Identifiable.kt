package com.valsafen.android.internal.injection

/**
 * Exposes a stable identifier for an item.
 */
interface Identifiable {
    /**
     * Kept stable for the lifetime of the item, as the interface promises.
     */
    val id: String
}
