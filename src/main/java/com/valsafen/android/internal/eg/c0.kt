package com.valsafen.android.internal.eg

import android.content.Context
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask

/** Lottie's LottieCompositionFactory under its short name. */
object c0 {

    /** LottieCompositionFactory.fromUrl: loads the animation at [url] in the background. */
    @JvmStatic
    fun u(context: Context?, url: String): a = a(LottieCompositionFactory.fromUrl(requireNotNull(context), url))

    /** The LottieTask that loads a composition. */
    class a(private val task: LottieTask<LottieComposition>) {

        /** LottieTask.addListener: [listener] gets the composition once it is loaded. */
        fun d(listener: LottieListener<LottieComposition>): a {
            task.addListener(listener)
            return this
        }
    }
}
