/*
 * Returns true for an IR value parameter exactly when it has a default value.
 */
package com.valsafen.android.internal.v2

import org.jetbrains.kotlin.ir.declarations.IrValueParameter

internal object DefaultValuePredicate : (IrValueParameter) -> Boolean {
    override fun invoke(parameter: IrValueParameter): Boolean = parameter.defaultValue != null
}
