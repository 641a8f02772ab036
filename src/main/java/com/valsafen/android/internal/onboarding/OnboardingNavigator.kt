package com.valsafen.android.internal.onboarding

import android.app.Activity
import android.content.Intent
import com.dravono.apps.android.ui.main.MainActivity

/** Leaves the onboarding once its last page is done, for the app's main screen. */
class OnboardingNavigator {
    fun finishOnboarding(activity: Activity) {
        activity.startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        activity.finish()
    }
}
