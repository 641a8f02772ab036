/*
 * Plays a list of Lottie asset animations one after another in an endless loop, driven by this
 * view's own animator callbacks. startSet copies the configured paths into animations, registers
 * the view as its own listener and plays from index 0. Each onAnimationEnd reports the finished
 * index, advances currentIndex with wraparound and calls playCurrent again. playCurrent uses a
 * per-path composition cache; on a miss it loads the asset asynchronously, cancelling any earlier
 * pending load, and calls itself again once the result is cached.
 */
package com.dravono.apps.core.ui.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.Cancellable
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.valsafen.android.internal.resources.R

/**
 * A [LottieAnimationView] which can play a set of multiple animations one after another in a loop.
 * * Add multiple animation paths to the [set] attribute
 * * Call [startSet] to play the set [set] from beginning to end.
 */
class LottieAnimationSetView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  LottieAnimationView(context, attrs, defStyleAttr), Animator.AnimatorListener {

  // Keyed by asset path and never cleared here, so each file is parsed once per view and reused on
  // later loops.
  private val compositionCache = HashMap<String, LottieComposition>()

  var set: List<CharSequence>? = null

  var listener: AnimationSetListener? = null

  private var currentIndex: Int = 0
  private var pendingLoad: Cancellable? = null
  private lateinit var animations: List<String>

  init {
    context.theme
      .obtainStyledAttributes(attrs, R.styleable.LottieAnimationSetView, defStyleAttr, 0)
      .apply {
        try {
          // The set can come from the XML lottieSet attribute; when the attribute is absent, set
          // stays null until assigned in code.
          set = getTextArray(R.styleable.LottieAnimationSetView_lottieSet)?.toList()
        } finally {
          recycle()
        }
      }
  }

  private fun playCurrent() {
    val toPlay = animations[currentIndex]
    val compositionToPlay = compositionCache[toPlay]
    if (compositionToPlay != null) {
      setComposition(compositionToPlay)
      playAnimation()
    } else {
      // Only one load is kept pending at a time; the previous one is cancelled before a new one
      // starts.
      pendingLoad?.cancel()
      pendingLoad =
        LottieComposition.Factory.fromAssetFileName(context, toPlay) { composition ->
          if (composition == null) {
            throw IllegalStateException("Can't load animation at $toPlay")
          }
          compositionCache[toPlay] = composition
          playCurrent()
        }
    }
  }

  /**
   * Start the set of animations [set].
   *
   * @throws IllegalStateException when the list of paths is null or empty
   */
  fun startSet() {
    val local = set
    if (local.isNullOrEmpty()) {
      throw IllegalStateException("You have to define lottie set!")
    }
    animations = local.map { it.toString() }
    // Removing first stops repeated startSet calls from registering this view twice, which would
    // advance the index twice per finished animation.
    removeAnimatorListener(this)
    addAnimatorListener(this)
    currentIndex = 0
    playCurrent()
  }

  override fun onAnimationRepeat(animation: Animator) = Unit

  override fun onAnimationEnd(animation: Animator) {
    listener?.onEnd(currentIndex)
    currentIndex++
    if (currentIndex >= animations.size) {
      currentIndex = 0
    }
    playCurrent()
  }

  override fun onAnimationCancel(animation: Animator) = Unit

  override fun onAnimationStart(animation: Animator) {
    listener?.onStart(currentIndex)
  }

  interface AnimationSetListener {
    fun onStart(animationIndex: Int)
    fun onEnd(animationIndex: Int)
  }
}
