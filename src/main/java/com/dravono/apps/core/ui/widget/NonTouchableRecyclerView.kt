/*
 * A RecyclerView that ignores all touch input unless isTouchEnabled is set; it defaults to false.
 */
package com.dravono.apps.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NonTouchableRecyclerView
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {
  var isTouchEnabled: Boolean = false

  // The short-circuit skips super, so while disabled neither the list nor its item views receive
  // the event.
  override fun dispatchTouchEvent(ev: MotionEvent?): Boolean = isTouchEnabled && super.dispatchTouchEvent(ev)

  override fun onTouchEvent(e: MotionEvent?): Boolean = isTouchEnabled && super.onTouchEvent(e)
}
