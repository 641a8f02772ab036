package com.valsafen.android.internal.productdetails

import com.valsafen.android.internal.logging.Logger
import com.valsafen.android.internal.products.Product

/** Reports product page views and the similar products opened from them. */
class ProductDetailsAnalytics {
    fun logProductViewed(product: ProductInfo) {
        Logger.debug("product viewed ${product.id}")
    }

    fun logSimilarProductViewed(product: Product, productIds: List<String>) {
        Logger.debug("similar product viewed ${product.id} of $productIds")
    }
}
