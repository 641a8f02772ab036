package com.valsafen.android.internal.reflect

import androidx.compose.runtime.Composer
import java.lang.reflect.Method
import java.lang.reflect.Parameter

/**
 * Utility class for getting information about composable methods.
 */
class ComposableMethod constructor(
    val method: Method,
    private val composableInfo: ComposableInfo,
) {

    /**
     * Get the number of actual user-defined parameters of the method.
     */
    val paramCount: Int
        get() = composableInfo.realParamsCount

    /**
     * Get the parameter types of the actual user-defined parameters (without internal parameters used for compose).
     */
    fun getRealParameterTypes(): Array<Class<*>> =
        method.parameterTypes.copyOfRange(0, composableInfo.realParamsCount)

    /**
     * Get the parameters of the actual user-defined parameters (without internal parameters used for compose).
     */
    fun getRealParameters(): Array<Parameter> =
        method.parameters.copyOfRange(0, composableInfo.realParamsCount)

    /**
     * Invoke a composable call.
     *
     * The [args] should only contain real parameters (no changed or default parameters are needed).
     */
    fun invoke(composer: Composer, instance: Any?, vararg args: Any?): Any? {
        // Slot layout: real parameters, then the composer, then the changed masks, then the
        // default masks.
        val realParamsSize = composableInfo.realParamsCount
        val changedParamsSize = composableInfo.changedParams
        val defaultParamsSize = composableInfo.defaultParams
        // The total comes from the reflected signature. An index outside the ranges below raises
        // "Unexpected index".
        val totalParamsSize = method.parameterTypes.size

        var parameters = arrayOfNulls<Any?>(totalParamsSize)

        var composerIndex = realParamsSize
        var changedParamsStartIndex = composerIndex + 1
        var defaultParamsStartIndex = changedParamsStartIndex + changedParamsSize

        // Each default mask covers 31 real parameters; a bit is set when the argument is missing or null.
        val defaultValues = Array(defaultParamsSize) { group ->
            val start = 31 * group
            val end = minOf(start + 31, realParamsSize)
            (start until end).map {
                // A bit is 1 when the argument is absent or null. Example: 3 real parameters with
                // args ("a", null) give bits 0,1,1, so the mask is 0b110 = 6.
                if (it < args.size && args[it] != null) 0 else 1
            }.foldIndexed(0) { index, acc, i ->
                 acc or (i shl index)
            }
        }

        for (index in parameters.indices) {
            val value = when (index) {
                in 0 until realParamsSize -> {
                    if (index in args.indices) {
                        args[index]
                    } else {
                        // A missing argument still needs a value in its slot. Its default bit is
                        // set, so the method uses its own default.
                        method.parameterTypes[index].primitiveDefaultValue
                    }

                }
                composerIndex -> {
                    composer
                }
                changedParamsStartIndex -> {
                    // Every changed mask is 0.
                    0
                }
                in (changedParamsStartIndex + 1)..(defaultParamsStartIndex - 1) -> {
                    // Changed parameters
                    0
                }

                in defaultParamsStartIndex until totalParamsSize -> {
                    // Default parameters
                    defaultValues[index - defaultParamsStartIndex]
                }
                else -> {
                    error("Unexpected index")
                }
            }

            parameters[index] = value
        }

        return method.invoke(instance, *parameters)
    }

    /**
     * Identity depends only on the reflected method. composableInfo is ignored, which keeps equals
     * consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean = if (other is ComposableMethod) method == other.method else false

    override fun hashCode(): Int = method.hashCode()
}
