/*
 * Mutable counter; add adds that to count, which may be negative, and Int overflow wraps silently.
 */
package com.valsafen.android.internal.util4

data class DeltaCounter(
    var count: Int = 0
) {

    fun add(that: Int) {
        this.count += that
    }

}
