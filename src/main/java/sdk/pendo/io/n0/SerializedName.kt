package sdk.pendo.io.n0

/** Gson's SerializedName under its relocated name: names the JSON key of a response field. */
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializedName(val value: String)
