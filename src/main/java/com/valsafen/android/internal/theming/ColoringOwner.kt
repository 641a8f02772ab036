package com.valsafen.android.internal.theming

import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.k50.e

/**
 * A screen that shares its colouring with listeners, under readable names; the k50.e members
 * forward to them, so views that look for a k50.e host find it too.
 */
interface ColoringOwner : e {
    fun addColoringListener(listener: (ProductColoring) -> Unit)

    fun removeColoringListener(listener: (ProductColoring) -> Unit)

    fun getColoring(): ProductColoring

    override fun N(listener: (ProductColoring) -> Unit) = addColoringListener(listener)

    override fun r2(listener: (ProductColoring) -> Unit) = removeColoringListener(listener)

    override fun V1(): ProductColoring = getColoring()
}
