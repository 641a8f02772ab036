// Stand-in for an internal of the in-app surveys SDK (not served): only the members its partial sources call.
package io.refiner.shared.api

/** Which of the SDK's servers it talks to. */
enum class Environment {
    PROD,
}
