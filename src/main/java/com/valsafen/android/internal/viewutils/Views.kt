package com.valsafen.android.internal.viewutils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.valsafen.android.internal.ui.launchDelayed
import kotlinx.coroutines.Job

/** Every view below this group, depth first. */
fun ViewGroup.allChildViews(): List<View> =
    children.flatMap { child -> sequenceOf(child) + ((child as? ViewGroup)?.allChildViews().orEmpty()) }.toList()

/** Runs [block] once the view has been left alone for [delayMs]; the caller cancels the job on the next change. */
fun View.launchDebounced(delayMs: Long, block: () -> Unit): Job = launchDelayed(this, delayMs, block)
