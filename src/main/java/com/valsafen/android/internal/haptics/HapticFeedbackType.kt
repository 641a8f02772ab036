/*
 * Wraps an Int in an inline value class and exposes two named instances whose numbers come from
 * HapticFeedbackConstants; values lists exactly those two.
 */
package com.valsafen.android.internal.haptics

/**
 * Type of haptic feedback that a [HapticPerformer] can perform.
 */
@JvmInline
value class HapticFeedbackType(val value: Int) {

    override fun toString(): String {
        // Branches compare by the wrapped value, so HapticFeedbackType(0) prints LongPress, while
        // an unlisted number prints Invalid.
        return when (this) {
            LongPress -> "LongPress"
            TextHandleMove -> "TextHandleMove"
            else -> "Invalid"
        }
    }

    companion object {
        val LongPress: HapticFeedbackType
            get() = HapticFeedbackConstants.longPress

        val TextHandleMove: HapticFeedbackType
            get() = HapticFeedbackConstants.textHandleMove

        fun values(): List<HapticFeedbackType> = listOf(LongPress, TextHandleMove)
    }
}
