package sdk.pendo.io.i2

/** kotlinx.serialization's KSerializer under its relocated name. */
typealias KSerializer<T> = kotlinx.serialization.KSerializer<T>
