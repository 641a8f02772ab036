/*
 * Screen shown when the session has expired. Its single button starts the session recovery intent
 * that coreUINavigator builds, and the button is tinted with the product's primary color.
 * newIntent starts the screen as the only activity of a fresh task.
 */
package com.dravono.apps.android.ui.main

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import com.dravono.apps.android.databinding.ActivitySessionExpiredBinding
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.extensions.toColorStateList
import com.valsafen.android.internal.injection.ActivityViewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SessionExpiredActivity : Hilt_SessionExpiredActivity() {

    private val binding: ActivitySessionExpiredBinding by ActivityViewBinding(this, ActivitySessionExpiredBinding::inflate)

    private fun openSessionRecovery(view: View) {
        startActivity(coreUINavigator.sessionRecoveryIntent(this))
    }

    override fun applyColoring(coloring: ProductColoring) {
        // The base coloring is applied first, so the button tint set below is not replaced by it.
        super.applyColoring(coloring)
        binding.actionButton.run {
            backgroundTintList = coloring.colorPrimary.toColorStateList()
            // SRC_OVER draws the tint over the button's background instead of replacing it.
            backgroundTintMode = PorterDuff.Mode.SRC_OVER
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.actionButton.setOnClickListener(::openSessionRecovery)
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, SessionExpiredActivity::class.java).apply {
                // CLEAR_TASK only works together with NEW_TASK. Combined, they finish every
                // activity already in the task, so Back cannot return to screens of the expired
                // session.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        }
    }
}
