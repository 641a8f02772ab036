package com.valsafen.android.internal.d5

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.valsafen.android.internal.s4.u

/** The compose runtime's ComposableLambdaKt, for compiled-form blocks (their composer is a u). */
object c {
    /** composableLambda: the lambda remembered in [composer]'s current group. */
    @JvmStatic
    fun b(composer: u, key: Int, tracked: Boolean, block: Any): Lambda =
        Lambda(composableLambda(composer.composer, key, tracked, u.Block(block)))

    /** composableLambdaInstance: a lambda made outside composition, e.g. a singleton. */
    @JvmStatic
    fun c(key: Int, tracked: Boolean, block: Any): Lambda =
        Lambda(composableLambdaInstance(key, tracked, u.Block(block)))

    /**
     * A runtime ComposableLambda that takes its composer as a u (from compiled-form code) or as
     * the runtime's composer (from the runtime).
     */
    class Lambda(val lambda: ComposableLambda) :
        Function2<Any?, Int, Any?>,
        Function3<Any?, Any?, Int, Any?>,
        Function4<Any?, Any?, Any?, Int, Any?> {

        override fun invoke(composer: Any?, changed: Int): Any? = lambda(u.unwrap(composer), changed)

        override fun invoke(p1: Any?, composer: Any?, changed: Int): Any? = lambda(p1, u.unwrap(composer), changed)

        override fun invoke(p1: Any?, p2: Any?, composer: Any?, changed: Int): Any? =
            lambda(p1, p2, u.unwrap(composer), changed)

        override fun equals(other: Any?): Boolean = other is Lambda && other.lambda == lambda

        override fun hashCode(): Int = lambda.hashCode()
    }
}
