package com.valsafen.android.internal.productdetails

/** The product screen's name for the product a carousel page opens. */
typealias ProductInfo = com.valsafen.android.internal.carousel.CarouselProduct
