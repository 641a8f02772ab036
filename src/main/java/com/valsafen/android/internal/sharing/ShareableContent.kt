package com.valsafen.android.internal.sharing

import com.valsafen.android.internal.productmodels.ProductDetails

/** Where shared content lives: a community's product, or an event. */
sealed class ShareTarget {
    data class Product(val product: ProductDetails.Info) : ShareTarget()

    data class Event(val eventId: String) : ShareTarget()
}

/** Content that can be shared as a link. */
sealed class ShareableContent {
    data class Product(val target: ShareTarget, val productId: String) : ShareableContent()

    /** An exhibitor, in its event where it is seen in one. */
    data class Exhibitor(val eventId: String?, val exhibitorId: String) : ShareableContent()

    /** A session of an event. */
    data class Session(val eventId: String, val sessionId: String) : ShareableContent()
}
