/*
 * Each public method builds a JSON object of variables and runs one GraphQL operation through
 * apiClient.execute, using a query string from the companion object. It then reads the returned
 * JSON into models, parsing each product through the shared product() mapper. The Flow methods are
 * cold: each collection sends a new request on Dispatchers.IO and emits one value. setBookmark is
 * a suspend call that also runs on IO.
 */
package com.valsafen.android.internal.repositories

import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.api.text
import com.valsafen.android.internal.bookmark.Bookmark
import com.valsafen.android.internal.bookmarks.BookmarkContext
import com.valsafen.android.internal.categories.Category
import com.valsafen.android.internal.documents.Document
import com.valsafen.android.internal.exhibitors.ExhibitorProduct
import com.valsafen.android.internal.h40.d
import com.valsafen.android.internal.productmodels.ProductDetails
import com.valsafen.android.internal.productdata.ProductsRequest
import com.valsafen.android.internal.productdata.ProductsResponse
import com.valsafen.android.internal.products.Product
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/** Reads the product catalog and sets product bookmarks through the app's GraphQL API. */
class ProductRepository(private val apiClient: ApiClient) {

    /**
     * A nullable request field is put as JSON null, so the optional variable is sent explicitly. A
     * non-null searchQuery wins over request.query: "lamp" and "desk" send "lamp", and both null
     * send null.
     */
    fun getProducts(viewId: String, searchQuery: String?, request: ProductsRequest): Flow<ProductsResponse> = flow {
        val filters = JSONArray()
        // Each filter becomes {id, values} with its values as a JSON array. An empty filter list
        // sends [], not null.
        request.filters.forEach { filters.put(JSONObject().put("id", it.id).put("values", JSONArray(it.values))) }
        val variables = JSONObject()
            .put("viewId", viewId)
            .put("eventId", request.eventId ?: JSONObject.NULL)
            .put("categoryId", request.entityId ?: JSONObject.NULL)
            .put("exhibitorId", request.exhibitorId ?: JSONObject.NULL)
            .put("query", (searchQuery ?: request.query) ?: JSONObject.NULL)
            .put("filters", filters)
        // The query aliases Core_products to products, which is why the result is read under that
        // key.
        val result = apiClient.execute("Products", PRODUCTS_QUERY, variables).getJSONObject("products")
        val categories = result.getJSONArray("categories")
        emit(
            ProductsResponse(
                products = products(result.getJSONArray("items")),
                totalCount = result.getInt("totalCount"),
                categories = List(categories.length()) {
                    // Categories keep the server's order. getString throws JSONException if an id
                    // or name is missing.
                    categories.getJSONObject(it).let { c -> Category(c.getString("id"), c.getString("name")) }
                },
            ),
        )
    }.flowOn(Dispatchers.IO)

    /**
     * eventId is required here while categoryId may be null, matching the variable types in
     * RECOMMENDED_QUERY.
     */
    fun getRecommendedProducts(viewId: String, entityId: String?, eventId: String): Flow<List<Product>> = flow {
        val variables = JSONObject().put("viewId", viewId).put("eventId", eventId).put("categoryId", entityId ?: JSONObject.NULL)
        emit(products(apiClient.execute("RecommendedProducts", RECOMMENDED_QUERY, variables).getJSONArray("products")))
    }.flowOn(Dispatchers.IO)

    suspend fun setBookmark(productId: String, bookmarked: Boolean): Product = withContext(Dispatchers.IO) {
        val variables = JSONObject().put("productId", productId).put("bookmarked", bookmarked)
        // Returns the product as the mutation's response reports it, parsed like a list item.
        product(apiClient.execute("SetProductBookmark", BOOKMARK_MUTATION, variables).getJSONObject("product"))
    }

    /** One product with its exhibitors, for its details screen; [eventId] null is the community's product. */
    fun getProduct(productId: String, eventId: String?): Flow<ProductDetails> = flow {
        val variables = JSONObject().put("productId", productId).put("eventId", eventId ?: JSONObject.NULL)
        val json = apiClient.execute("Product", PRODUCT_QUERY, variables).getJSONObject("product")
        val exhibitors = json.getJSONArray("exhibitors")
        // A missing images array gives an empty list. The first image becomes imageUrl and the
        // rest become additionalImages: [u1, u2, u3] gives u1 and [u2, u3], and [] gives null and
        // [].
        val images = json.optJSONArray("images")?.let { list -> List(list.length()) { list.getString(it) } }.orEmpty()
        val summary = ProductDetails.Summary(
            ProductDetails.Info(
                id = json.getString("id"),
                name = json.getString("title"),
                description = json.text("description"),
                categoryName = json.text("categoryName"),
                imageUrl = images.firstOrNull(),
                bookmark = Bookmark.Available.Loaded(json.optBoolean("isBookmarked")),
                additionalImages = images.drop(1),
                documents = json.optJSONArray("documents")?.let { list ->
                    List(list.length()) { list.getJSONObject(it).let { d -> Document(d.getString("id"), d.getString("title"), d.getString("url")) } }
                }.orEmpty(),
            ),
            List(exhibitors.length()) {
                // Each exhibitor's own bookmark flag goes into d. optBoolean reads a missing flag
                // as false.
                exhibitors.getJSONObject(it).let { e -> ExhibitorProduct(e.getString("id"), e.getString("name"), d(e.optBoolean("isBookmarked"))) }
            },
        )
        // eventId decides the result type: null yields Community, and any other value yields Event
        // carrying that id.
        emit(if (eventId == null) ProductDetails.Community(summary) else ProductDetails.Event(summary, eventId))
    }.flowOn(Dispatchers.IO)

    fun getSimilarProductsAtEventLevel(productId: String, eventId: String): Flow<Result<List<Product>>> =
        similarProducts(productId, eventId)

    fun getSimilarProductsAtCommunityLevel(productId: String): Flow<Result<List<Product>>> = similarProducts(productId, null)

    /**
     * The event-level and community-level variants share this one query and differ only in whether
     * eventId is null.
     */
    private fun similarProducts(productId: String, eventId: String?): Flow<Result<List<Product>>> = flow {
        val variables = JSONObject().put("productId", productId).put("eventId", eventId ?: JSONObject.NULL)
        emit(Result.success(products(apiClient.execute("SimilarProducts", SIMILAR_QUERY, variables).getJSONArray("products"))))
    }.flowOn(Dispatchers.IO)

    private fun products(items: JSONArray) = List(items.length()) { product(items.getJSONObject(it)) }

    /**
     * optBoolean reads a missing isBookmarked as false. When text("eventId") yields a value, the
     * bookmark context is that event; otherwise it is None.
     */
    private fun product(json: JSONObject) = Product(
        id = json.getString("id"),
        title = json.getString("title"),
        description = json.text("description"),
        exhibitorName = json.text("exhibitorName"),
        isBookmarked = json.optBoolean("isBookmarked"),
        bookmarkContext = json.text("eventId")?.let { BookmarkContext.Event(it) } ?: BookmarkContext.None,
    )

    private companion object {
        // These are the fields the list queries select, and they match what product() reads, so a
        // field added to product() must be added here as well.
        const val PRODUCT_FIELDS = "id title description exhibitorName isBookmarked eventId"
        // Each \$ is escaped so Kotlin keeps the GraphQL variable names literal instead of
        // treating them as string templates.
        const val PRODUCTS_QUERY =
            "query Products(\$viewId: ID!, \$eventId: ID, \$categoryId: ID, \$exhibitorId: ID, \$query: String, \$filters: [Core_FilterInput!]) " +
                "{ products: Core_products(viewId: \$viewId, eventId: \$eventId, categoryId: \$categoryId, exhibitorId: \$exhibitorId, query: \$query, filters: \$filters) " +
                "{ totalCount items { $PRODUCT_FIELDS } categories { id name } } }"
        const val RECOMMENDED_QUERY =
            "query RecommendedProducts(\$viewId: ID!, \$eventId: ID!, \$categoryId: ID) " +
                "{ products: Core_recommendedProducts(viewId: \$viewId, eventId: \$eventId, categoryId: \$categoryId) { $PRODUCT_FIELDS } }"
        const val PRODUCT_QUERY =
            "query Product(\$productId: ID!, \$eventId: ID) { product: Core_product(productId: \$productId, eventId: \$eventId) " +
                "{ id title description categoryName isBookmarked images documents { id title url } exhibitors { id name isBookmarked } } }"
        const val SIMILAR_QUERY =
            "query SimilarProducts(\$productId: ID!, \$eventId: ID) " +
                "{ products: Core_similarProducts(productId: \$productId, eventId: \$eventId) { $PRODUCT_FIELDS } }"
        const val BOOKMARK_MUTATION =
            "mutation SetProductBookmark(\$productId: ID!, \$bookmarked: Boolean!) " +
                "{ product: Core_setProductBookmark(productId: \$productId, bookmarked: \$bookmarked) { $PRODUCT_FIELDS } }"
    }
}
