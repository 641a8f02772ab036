/*
 * Runs two GraphQL operations through the API client: a query for the viewer's bookmarked products
 * in an event or a community, and a mutation that clears one product's bookmark. Each method
 * returns only once execute has given its result.
 */
package com.valsafen.android.internal.myproducts

import com.dravono.apps.core.data.model.ContentContext
import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.bookmarks.BookmarkContext
import com.valsafen.android.internal.products.Product
import org.json.JSONObject

/** The products that the viewer bookmarked, through the app's API, and removing such a bookmark. */
class ProductsGateway(private val apiClient: ApiClient) {

    fun bookmarkedProducts(contentContext: ContentContext): List<Product> {
        // Exactly one of eventId or communityId is sent; the other stays unset, which the query's
        // optional ID variables allow.
        val variables = when (contentContext) {
            is ContentContext.Event -> JSONObject().put("eventId", contentContext.eventId)
            is ContentContext.Community -> JSONObject().put("communityId", contentContext.communityId)
        }
        val items = apiClient.execute("BookmarkedProducts", QUERY, variables).getJSONArray("bookmarkedProducts")
        return (0 until items.length()).map { index ->
            val item = items.getJSONObject(index)
            // Every row is marked bookmarked because the query returns only bookmarked products;
            // its bookmark context is the product's own event, even when the list is for a
            // community.
            Product(
                id = item.getString("id"), title = item.getString("title"), isBookmarked = true,
                bookmarkContext = BookmarkContext.Event(item.getString("eventId")),
            )
        }
    }

    fun removeBookmark(productId: String) {
        apiClient.execute("SetProductBookmark", BOOKMARK, JSONObject().put("productId", productId).put("bookmarked", false))
    }

    private companion object {
        const val QUERY = "query BookmarkedProducts(\$eventId: ID, \$communityId: ID) { " +
            "bookmarkedProducts(eventId: \$eventId, communityId: \$communityId) { id title eventId exhibitorId } }"
        const val BOOKMARK = "mutation SetProductBookmark(\$productId: ID!, \$bookmarked: Boolean!) { " +
            "setProductBookmark(productId: \$productId, bookmarked: \$bookmarked) { id isBookmarked } }"
    }
}
