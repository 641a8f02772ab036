package com.valsafen.android.internal.ui

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs [block] after [delayMs] on the main thread, unless the view's lifecycle ends first. */
fun launchDelayed(view: View, delayMs: Long, block: () -> Unit): Job =
    requireNotNull(view.findViewTreeLifecycleOwner()) { "The view is not attached" }.lifecycleScope.launch {
        delay(delayMs)
        block()
    }
