package com.valsafen.android.internal.haptics

/**
 * A helper object to access the Haptic Feedback APIs with java constants values.
 */
object HapticFeedbackConstants {
    /**
     * The LongPress and TextHandleMove getters return these instances, so equality checks compare
     * against them.
     */
    val longPress: HapticFeedbackType = HapticFeedbackType(0)
    val textHandleMove: HapticFeedbackType = HapticFeedbackType(9)
}
