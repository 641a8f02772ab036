package com.valsafen.android.internal.util

import android.content.Context
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.e70.getProductColoring

/** The product coloring currently in use. */
fun Context.productColoring(): ProductColoring = getProductColoring()
