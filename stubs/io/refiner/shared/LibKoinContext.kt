// Stand-in for an internal of the in-app surveys SDK (not served): only the members its partial sources call.
package io.refiner.shared

/** Holds the SDK's own object container. */
object LibKoinContext {
    val koinApp = LibKoin()
}
