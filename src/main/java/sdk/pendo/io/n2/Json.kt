package sdk.pendo.io.n2

import kotlinx.serialization.json.JsonBuilder

/** kotlinx.serialization's Json under its relocated name. */
typealias Json = kotlinx.serialization.json.Json

/** The Json builder function; forwards to the real one. */
fun Json(from: Json = kotlinx.serialization.json.Json.Default, builderAction: JsonBuilder.() -> Unit): Json =
    kotlinx.serialization.json.Json(from, builderAction)
