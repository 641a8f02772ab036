package com.valsafen.android.internal.customfieldedit

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** While [enabled] is false, touches stop at the list, so the tags of a locked field stay. */
internal fun RecyclerView.setTouchEnabled(enabled: Boolean) {
    removeOnItemTouchListener(TouchBlocker)
    if (!enabled) addOnItemTouchListener(TouchBlocker)
}

private object TouchBlocker : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = true
}
