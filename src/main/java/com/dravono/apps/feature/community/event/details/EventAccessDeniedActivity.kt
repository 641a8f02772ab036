package com.dravono.apps.feature.community.event.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravono.apps.android.databinding.ActivityEventAccessDeniedBinding
import com.valsafen.android.internal.injection.ActivityViewBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Says that the event refuses the user (no access, or registration that cannot be done in the
 * app); the action closes it, back to the screen that asked.
 */
@AndroidEntryPoint
class EventAccessDeniedActivity : Hilt_EventAccessDeniedActivity() {

    private val binding: ActivityEventAccessDeniedBinding by ActivityViewBinding(this, ActivityEventAccessDeniedBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.actionButton.setOnClickListener { finish() }
    }

    companion object {
        fun create(context: Context): Intent = Intent(context, EventAccessDeniedActivity::class.java)
    }
}
