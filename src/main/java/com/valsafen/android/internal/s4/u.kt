package com.valsafen.android.internal.s4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope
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
) {
    val skipping: Boolean
        get() = composer.skipping

    fun skipToGroupEnd() = composer.skipToGroupEnd()

    /** startRestartGroup */
    fun P(key: Int): u = of(composer.startRestartGroup(key))

    /** endRestartGroup */
    fun R(): RestartScope? = composer.endRestartGroup()?.let { RestartScope(it) }

    /** skipping */
    fun f(): Boolean = composer.skipping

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

    /** ScopeUpdateScope. */
    class RestartScope internal constructor(private val scope: ScopeUpdateScope) {
        /** updateScope */
        fun a(block: (u, Int) -> Unit) = scope.updateScope { composer, changed -> block(of(composer), changed) }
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
