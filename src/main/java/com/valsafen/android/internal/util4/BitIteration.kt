package com.valsafen.android.internal.util4

// Calls body for each set bit, lowest first, with the bit's mask and its ordinal among the set bits.
inline fun Int.forEachSetBit(body: (setBitMask: Int, bitIndex: Int) -> Unit) {
    var index = 0
    var maskRemainaing = this
    while (maskRemainaing != 0) {
        // Two's complement trick isolating the lowest set bit, e.g. 12 and -12 gives 4.
        val smallestSetBit = maskRemainaing and -maskRemainaing
        body(smallestSetBit, index++)
        // Clearing that bit guarantees the loop ends after one pass per set bit.
        maskRemainaing = maskRemainaing xor smallestSetBit
    }
}
