/*
 * toBundle writes each field under a fixed key, and fromBundle reads them back. viewId and
 * contentContext are required and throw a message naming the key when absent; categoryId stays
 * null when absent, label becomes empty and color becomes 0.
 */
package com.dravono.apps.feature.items.list

import android.os.Bundle
import androidx.annotation.ColorInt
import com.dravono.apps.core.data.model.ContentContext

/** The arguments of the product catalog: its view, an optional category, where it belongs, its title and colour. */
data class ProductsArgs(
    val viewId: String,
    val categoryId: String?,
    val contentContext: ContentContext,
    val label: String,
    @ColorInt val color: Int,
) {
    /** The products are listed within the category, when one is given. */
    val entityId: String? get() = categoryId

    /**
     * A null categoryId is stored as a null string and comes back as null from fromBundle.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString(VIEW_ID, viewId)
        putString(CATEGORY_ID, categoryId)
        putParcelable(CONTENT_CONTEXT, contentContext)
        putString(LABEL, label)
        putInt(COLOR, color)
    }

    companion object {
        private const val VIEW_ID = "viewId"
        private const val CATEGORY_ID = "categoryId"
        private const val CONTENT_CONTEXT = "contentContext"
        private const val LABEL = "label"
        private const val COLOR = "color"

        fun fromBundle(bundle: Bundle): ProductsArgs = ProductsArgs(
            viewId = requireNotNull(bundle.getString(VIEW_ID)) { "Required argument \"$VIEW_ID\" is missing" },
            categoryId = bundle.getString(CATEGORY_ID),
            contentContext = requireNotNull(ContentContextReader(bundle, CONTENT_CONTEXT) as ContentContext?) {
                "Required argument \"$CONTENT_CONTEXT\" is missing"
            },
            label = bundle.getString(LABEL).orEmpty(),
            color = bundle.getInt(COLOR),
        )
    }
}
