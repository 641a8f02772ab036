package sdk.pendo.io.i2

/** kotlinx.serialization's SerializationException under its relocated name. */
typealias SerializationException = kotlinx.serialization.SerializationException
