package com.valsafen.android.internal.e70

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val FADE_DURATION_MS = 200L

/** The layout inflater of the view's context. */
val View.P: LayoutInflater
    get() = LayoutInflater.from(context)

/** The layout inflater of the view's context. */
fun View.P(): LayoutInflater = LayoutInflater.from(context)

/** Inflates [layoutRes] with this group as parent, without attaching it. */
fun ViewGroup.W(@LayoutRes layoutRes: Int): View =
    LayoutInflater.from(context).inflate(layoutRes, this, false)

/** Hides the soft keyboard shown for this view's window. */
fun View.U() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

/** Fades the view in; a fade out still running is cancelled. */
fun View.D0() {
    animate().cancel()
    if (visibility != View.VISIBLE) {
        alpha = 0f
        visibility = View.VISIBLE
    }
    animate().alpha(1f).setDuration(FADE_DURATION_MS).start()
}

/** Fades the view out and then removes it from the layout (GONE). */
fun View.G0() {
    if (visibility != View.VISIBLE) return
    animate().alpha(0f).setDuration(FADE_DURATION_MS).withEndAction { visibility = View.GONE }.start()
}

/** Shows or hides the view; a floating action button uses its own show and hide animations. */
fun View.r0(visible: Boolean) {
    if (this is FloatingActionButton) {
        if (visible) show() else hide()
    } else {
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}

/** Removes [view] from its parent; a view without a parent is left alone. */
fun c(view: View) {
    (view.parent as? ViewGroup)?.removeView(view)
}

/**
 * Runs [block] after [delayMillis] on the main thread, in the scope of the view's lifecycle owner
 * when it has one, so the job is cancelled with it. Cancel the returned job to drop the call.
 */
fun View.a(delayMillis: Long, block: () -> Unit): Job {
    val scope = findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
    return scope.launch {
        delay(delayMillis)
        block()
    }
}

/** Runs [block] after [delayMillis] on the main thread while the fragment lives. */
fun Fragment.b(delayMillis: Long, block: () -> Unit): Job =
    lifecycleScope.launch {
        delay(delayMillis)
        block()
    }

/** Whether the list shows its first row at the top, that is it cannot scroll further up. */
fun RecyclerView.X(): Boolean = !canScrollVertically(-1)
