package com.valsafen.android.internal.haptics

/**
 * Interface for performing haptic feedback.
 *
 * This interface defines a single method, [perform], which takes a [HapticFeedbackType] argument
 * and performs the corresponding haptic feedback.
 */
interface HapticPerformer {
    /**
     * Performs haptic feedback of the given [hapticFeedbackType].
     *
     * @param hapticFeedbackType the type of haptic feedback to perform.
     */
    fun perform(hapticFeedbackType: HapticFeedbackType)
}
