// Stand-in for an internal of the in-app surveys SDK (not served): only the members its partial sources call.
package io.refiner.shared.model

/** The SDK's settings; none are read here. */
class RefinerConfigs
