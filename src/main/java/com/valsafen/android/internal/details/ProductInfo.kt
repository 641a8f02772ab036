package com.valsafen.android.internal.details

/** The product page's name for the product a carousel page opens. */
typealias ProductInfo = com.valsafen.android.internal.carousel.CarouselProduct
