package com.valsafen.android.internal.extensions

import com.valsafen.android.internal.coloring.ProductColoring
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Gives code that only has a context the product coloring in use. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ProductColoringEntryPoint {
    fun productColoring(): ProductColoring
}
