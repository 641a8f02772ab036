package com.valsafen.android.internal.s4

/** RecomposeScopeImplKt. */
object l3 {
    // Each parameter has 3 bits of change flags after the force bit; these pick its low and high bit.
    private const val LOW_BITS = 0b001_001_001_001_001_001_001_001_001_001_0
    private const val HIGH_BITS = LOW_BITS shl 1
    private const val OTHER_BITS = (LOW_BITS or HIGH_BITS).inv()

    /**
     * updateChangedFlags: the change flags a restarted group passes on, where a "same" or
     * "different" answer becomes "static" for the rerun. The runtime's own copy is internal;
     * this is the same arithmetic.
     */
    @JvmStatic
    fun b(flags: Int): Int {
        val lowBits = flags and LOW_BITS
        val highBits = flags and HIGH_BITS
        return (flags and OTHER_BITS) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
    }
}
