/*
 * Maps every IR type parameter to null, the only value a nullable Void return allows.
 */
package com.valsafen.android.internal.v2

import org.jetbrains.kotlin.ir.declarations.IrTypeParameter

internal object TypeParameterToNull : (IrTypeParameter) -> Void? {
    override fun invoke(parameter: IrTypeParameter): Void? = null
}
