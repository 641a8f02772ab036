package com.valsafen.android.internal.mapping

import com.valsafen.android.internal.carousel.CarouselProduct

/** The pages of a product carousel and the page to open, kept within the list. */
class ProductListMapper {
    data class Result(val products: List<CarouselProduct>, val position: Int)

    fun buildResult(products: List<CarouselProduct>, position: Int): Result =
        Result(products, position.coerceIn(0, (products.size - 1).coerceAtLeast(0)))
}

/** A carousel page's stable id for the product id. */
fun String.idOf(): Long = hashCode().toLong()
