/*
 * A ViewPager whose swipe paging is off by default and switched on through isPagingEnabled; while
 * it is off, the pager neither intercepts nor consumes touches, so they fall through to children
 * and parents.
 */
package com.dravono.apps.core.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPager
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : ViewPager(context, attrs) {
  var isPagingEnabled = false

  override fun onInterceptTouchEvent(event: MotionEvent): Boolean =
    if (isPagingEnabled) {
      super.onInterceptTouchEvent(event)
    } else {
      false
    }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean =
    if (isPagingEnabled) {
      super.onTouchEvent(event)
    } else {
      false
    }
}
