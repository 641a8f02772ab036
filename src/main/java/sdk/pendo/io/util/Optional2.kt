package sdk.pendo.io.util

/**
 * Holds a possibly-null value inside a non-null object. Equality and hashCode follow only the
 * wrapped value, so two wrappers of null are equal and hash to 0.
 */
class Optional2<M>(private val value: M?) {
    private val isNull = value == null

    fun getValue(): M? = value
    fun isNull(): Boolean = isNull

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Optional2<*>) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode() = value?.hashCode() ?: 0

    override fun toString(): String {
        return "Optional(value=$value)"
    }
}
