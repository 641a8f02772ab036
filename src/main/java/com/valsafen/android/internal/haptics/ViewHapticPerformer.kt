/*
 * Maps each HapticFeedbackType to the matching android.view.HapticFeedbackConstants value and asks
 * the wrapped View to play that feedback.
 */
package com.valsafen.android.internal.haptics

import android.view.View

/**
 * Performs haptic feedback on an Android [View].
 */
class ViewHapticPerformer(private val view: View) : HapticPerformer {
    override fun perform(hapticFeedbackType: HapticFeedbackType) {
        // Types other than LongPress and TextHandleMove match no branch, so no feedback is played
        // for them.
        when (hapticFeedbackType) {
            HapticFeedbackType.LongPress -> {
                view.performHapticFeedback(android.view.HapticFeedbackConstants.LONG_PRESS)
            }

            HapticFeedbackType.TextHandleMove -> {
                view.performHapticFeedback(android.view.HapticFeedbackConstants.TEXT_HANDLE_MOVE)
            }
        }
    }
}
