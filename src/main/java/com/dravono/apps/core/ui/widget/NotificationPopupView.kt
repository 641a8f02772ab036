/*
 * Shows a notification popup inside an activity's content view and removes it again after a
 * timeout, an upward fling, a drag past half its height, a button press or dismiss().
 * Factory.create builds the view, storing displayMode, texts, the two buttons and the click
 * callback, and show() then attaches it, animates it in and schedules the timed removal. Touches
 * go through onTouchEvent to the gesture detector, whose scroll handler writes translationY, and
 * settleOrDismiss reads that translationY when the touch ends. Every removal path ends in
 * slideOutAndRemove, which detaches the view and fires onDismissListener only once its exit
 * animation ends.
 */
package com.dravono.apps.core.ui.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import com.valsafen.android.internal.b40.f
import com.valsafen.android.internal.b50.a
import com.valsafen.android.internal.e70.N
import com.valsafen.android.internal.e70.P
import com.valsafen.android.internal.e70.v0
import com.valsafen.android.internal.e70.x
import com.valsafen.android.internal.l60.t2
import com.valsafen.android.internal.n.l1
import com.valsafen.android.internal.q70.c
import com.valsafen.android.internal.q70.l
import kotlin.math.abs

class NotificationPopupView(context: Context) : FrameLayout(context, null, 0) {

    var onDismissListener: (() -> Unit)? = null

    init {
        setBackground(context.N(f.h.kc))
        setLayoutParams(FrameLayout.LayoutParams(-1, -2, 48))
    }

    private val binding: t2 = t2.d(P(), this, true)

    /**
     * Only Factory.create changes this, and show() reads it once, so changing it after show() does
     * not cancel or add a timer.
     */
    private var displayMode: NotificationDuration = NotificationDuration.PersistentNotification

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the first event of a touch makes onTouchEvent return true for it, so the view
        // keeps receiving the rest of the gesture.
        override fun onDown(event: MotionEvent): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Screen y grows downward, so a negative velocity is an upward fling; downward flings
            // are still consumed but do nothing.
            if (velocityY < 0.0f) {
                slideOutAndRemove()
            }
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // The offset is measured from the first touch, not summed from distanceY. For example,
            // a start at rawY 500 and a current rawY of 420 gives -80, while a current rawY of 560
            // is clamped to 0.
            if (e1 == null) {
                return false
            }
            // Only upward drags move the popup
            translationY = (e2.rawY - e1.rawY).coerceAtMost(0.0f)
            return true
        }

        override fun onShowPress(event: MotionEvent) {
            binding.d.isPressed = true
        }

        override fun onSingleTapUp(event: MotionEvent): Boolean {
            // Factory.create always sets a click listener, so a popup built that way handles every
            // single tap.
            if (hasOnClickListeners()) {
                performClick()
                return true
            }
            return false
        }
    }

    private var gestureDetector = GestureDetectorCompat(context, gestureListener)

    @l1
    fun show(activity: Activity) {
        // Without a content view, nothing is attached and no timer is scheduled.
        val parentView = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        parentView.addView(this)
        // The view is transparent until it is laid out, so it does not flash at its final position
        // before the entry animation starts.
        alpha = 0.0f
        doOnLayout {
            // The height is known only after layout. With a height of 200, the popup starts 200 px
            // below its place and overshoots back to 0 while fading in.
            translationY = it.height.toFloat()
            animate().translationY(0.0f).alpha(1.0f).setInterpolator(OvershootInterpolator())
        }
        val mode = displayMode
        if (mode is NotificationDuration.TimedNotification) {
            // If the popup was already removed when this runs, slideOutAndRemove sees no parent
            // and returns without doing anything.
            parentView.postDelayed({ slideOutAndRemove() }, mode.durationMillis)
        }
    }

    fun applyColoring(coloring: a) {
        binding.f_3.setTextColor(coloring.h())
        binding.e.setTextColor(coloring.h())
        val buttonAction = binding.b
        buttonAction.x(coloring)
    }

    fun setActionButton(actionButtonDetails: c? = null) {
        val buttonAction = binding.b
        buttonAction.bindButton(actionButtonDetails)
    }

    fun setCancelButton(cancelButtonDetails: c? = null) {
        val buttonCancel = binding.c_3
        buttonCancel.bindButton(cancelButtonDetails)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // This runs before the detector sees the event, so a drag is settled even when the
        // detector consumes it. It also clears the pressed flag that onShowPress set.
        if (event.action == 1) {
            settleOrDismiss()
            binding.d.isPressed = false
        }
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event)
    }

    fun dismiss() {
        slideOutAndRemove()
    }

    /**
     * A null argument only hides the button, and any listener or text set earlier stays in place.
     * A click dismisses the popup before it runs the callback.
     */
    private fun Button.bindButton(buttonDetails: c? = null) {
        this.isVisible = buttonDetails != null
        if (buttonDetails != null) {
            setOnClickListener {
                dismiss()
                buttonDetails.a().invoke()
            }
            setText(buttonDetails.b())
        }
    }

    // Slides out when dragged past half of its height, otherwise snaps back
    private fun settleOrDismiss() {
        // The division is on integers. With a measured height of 301 the limit is 150, so a drag
        // to -151 dismisses the popup and a drag to -150 snaps back.
        if (abs(translationY) > measuredHeight / 2) {
            slideOutAndRemove()
        } else {
            animate().translationY(0.0f)
        }
    }

    private fun slideOutAndRemove() {
        // A popup that is already detached is left as it is.
        val parentView = parent as? ViewGroup ?: return
        animate().translationY(-measuredHeight.toFloat()).alpha(0.0f).withEndAction {
            parentView.removeView(this)
            onDismissListener?.invoke()
        }
    }

    companion object Factory {
        /**
         * The onClick callback passed here is what single taps trigger through performClick.
         */
        fun create(context: Context, onClick: () -> Unit, notification: l): NotificationPopupView {
            val notificationView = NotificationPopupView(context)
            notificationView.displayMode = notification.b()
            notificationView.binding.f_3.setText(notification.d())
            val messageView = notificationView.binding.e
            messageView.v0(notification.c())
            notificationView.setActionButton(notification.a().a())
            notificationView.setCancelButton(notification.a().b())
            notificationView.setOnClickListener { onClick() }
            return notificationView
        }
    }
}
