package com.valsafen.android.internal.s4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer as RuntimeComposer

/**
 * The compose runtime's Composer as compiled-form code calls it, with the members under their
 * obfuscated names. The runtime's Composer is sealed, so this wraps it: where the runtime hands
 * out its composer (composable lambdas, restart blocks) the code gets a u through [Block] and
 * [RestartScope], and forwarders into the runtime pass [composer] on.
 */
class u private constructor(
    /** The runtime's composer. */
    val composer: RuntimeComposer,
    /** Made by [P]: the body of a function without a restart group of its own. */
    private val inReplaceGroup: Boolean = false,
) {
    val skipping: Boolean
        get() = composer.skipping

    fun skipToGroupEnd() = composer.skipToGroupEnd()

    /**
     * startRestartGroup, as a replace group. The compiled-form functions that call it are
     * @Composable themselves (s4.i), so the compose compiler already puts a restart group around
     * each; a restart group here could only be restarted by calling the function again, which adds
     * the compiler's group once more and no longer matches the group it replaces. State read in
     * the body is recorded on the enclosing restart group (the compiler's, or the caller's for a
     * plain compiled-form function), which reruns the function.
     */
    fun P(key: Int): u {
        composer.startReplaceableGroup(key)
        return u(composer, inReplaceGroup = true)
    }

    /** endRestartGroup: ends [P]'s group. There is no restart scope of its own, see [P]. */
    fun R(): RestartScope? {
        composer.endReplaceableGroup()
        return null
    }

    /**
     * skipping. In a [P] group always false: the enclosing group that reruns the function passes
     * it its old change flags without the "force" bit, so skipping there could keep content that
     * read changed state; running the body again is always right.
     */
    fun f(): Boolean = !inReplaceGroup && composer.skipping

    /** skipToGroupEnd */
    fun x() = composer.skipToGroupEnd()

    /** changed(Any?) */
    fun D(value: Any?): Boolean = composer.changed(value)

    /** changed(Boolean) */
    fun E(value: Boolean): Boolean = composer.changed(value)

    /** changed(Int) */
    fun I(value: Int): Boolean = composer.changed(value)

    /** changedInstance */
    fun g0(value: Any?): Boolean = composer.changedInstance(value)

    /** consume */
    @OptIn(InternalComposeApi::class)
    fun <T> k(key: CompositionLocal<T>): T = composer.consume(key)

    /** Runs [content] in this composer's current group. */
    fun call(content: @Composable () -> Unit) = call(composer, content)

    /** Reads a composable value, such as a theme getter, in this composer's current group. */
    fun <T> read(content: @Composable () -> T): T = read(composer, content)

    override fun equals(other: Any?): Boolean = other is u && other.composer === composer

    override fun hashCode(): Int = System.identityHashCode(composer)

    /**
     * What compiled-form code hands its restart block to (ScopeUpdateScope). [R] gives none: the
     * block re-calls a @Composable function (so it is a composable lambda), and the restart group
     * the compose compiler puts around that function already re-calls it.
     */
    class RestartScope private constructor() {
        /** updateScope */
        @Suppress("UNUSED_PARAMETER")
        fun a(block: @Composable (u, Int) -> Unit) = Unit
    }

    /**
     * A compiled-form block whose composer argument (the one before the change flags) is a u, made
     * callable by the runtime, which passes its own composer. A runtime composable lambda gets the
     * runtime composer unchanged. Blocks with up to two arguments before the composer.
     */
    @Suppress("UNCHECKED_CAST")
    class Block(val block: Any) :
        Function2<RuntimeComposer, Int, Any?>,
        Function3<Any?, RuntimeComposer, Int, Any?>,
        Function4<Any?, Any?, RuntimeComposer, Int, Any?> {

        private fun arg(composer: RuntimeComposer): Any = if (block is ComposableLambda) composer else of(composer)

        override fun invoke(composer: RuntimeComposer, changed: Int): Any? =
            (block as Function2<Any?, Int, Any?>)(arg(composer), changed)

        override fun invoke(p1: Any?, composer: RuntimeComposer, changed: Int): Any? =
            (block as Function3<Any?, Any?, Int, Any?>)(p1, arg(composer), changed)

        override fun invoke(p1: Any?, p2: Any?, composer: RuntimeComposer, changed: Int): Any? =
            (block as Function4<Any?, Any?, Any?, Int, Any?>)(p1, p2, arg(composer), changed)

        override fun equals(other: Any?): Boolean = other is Block && other.block == block

        override fun hashCode(): Int = block.hashCode()
    }

    companion object {
        @JvmStatic
        fun of(composer: RuntimeComposer): u = u(composer)

        /** The runtime composer behind [composer], which is a u or a runtime composer. */
        @JvmStatic
        fun unwrap(composer: Any?): RuntimeComposer =
            if (composer is u) composer.composer else composer as RuntimeComposer

        /**
         * Calls [content] as compiled code calls a composable lambda: with the composer and the
         * flags "forced", so it runs and does not skip.
         */
        @JvmStatic
        fun call(composer: RuntimeComposer, content: @Composable () -> Unit) {
            @Suppress("UNCHECKED_CAST")
            (content as (RuntimeComposer, Int) -> Unit)(composer, 1)
        }

        @JvmStatic
        fun <T> read(composer: RuntimeComposer, content: @Composable () -> T): T {
            @Suppress("UNCHECKED_CAST")
            return (content as (RuntimeComposer, Int) -> T)(composer, 1)
        }

        /** Compiled-form content, (composer, changed), as a composable lambda. */
        @JvmStatic
        fun content(block: Function2<u, Int, Any?>): @Composable () -> Unit {
            @Suppress("UNCHECKED_CAST")
            return Block(block) as @Composable () -> Unit
        }

        /** Compiled-form content with a scope or slot argument, (scope, composer, changed). */
        @JvmStatic
        fun <S> content(block: Function3<S, u, Int, Any?>): @Composable S.() -> Unit {
            @Suppress("UNCHECKED_CAST")
            return Block(block) as @Composable S.() -> Unit
        }
    }
}
