/*
 * Builds the navigation directions for the products action. The factory wraps an exhibitor id, an
 * optional root category id, a category name and a content context in a private data class, typed
 * as j0. That class gives the action's resource id through d() and packs its fields into an
 * argument Bundle through c(). c() builds a new Bundle on each call, so callers may change the
 * result freely.
 */
package com.valsafen.android.internal.exhibitoractions

import android.os.Bundle
import android.os.Parcelable
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.feature.exhibitors.R
import com.valsafen.android.internal.resources4.j0
import java.io.Serializable

class ActionProductsSource private constructor() {

    /**
     * The constructor is private, so this factory is the only way to get an instance, and callers
     * see only the j0 type.
     */
    companion object Factory {
        fun create(
            exhibitorId: String,
            rootCategoryId: String?,
            categoryName: String,
            contentContext: ContentContext,
        ): j0 = ActionProducts(exhibitorId, rootCategoryId, categoryName, contentContext)
    }

    private data class ActionProducts(
        val exhibitorId: String,
        val rootCategoryId: String?,
        val categoryName: String,
        val contentContext: ContentContext,
    ) : j0 {
        private val actionId: Int = R.id.action_products

        // Arguments bundle for the navigation action.
        override fun c(): Bundle {
            val result = Bundle()
            result.putString("exhibitorId", this.exhibitorId)
            // A null rootCategoryId is still stored under its key, as a null string.
            result.putString("rootCategoryId", this.rootCategoryId)
            result.putString("categoryName", this.categoryName)
            // The check runs on the declared class, not the instance. Parcelable is tried first,
            // so a type that implements both interfaces is stored as Parcelable. A type that
            // implements neither makes every c() call throw.
            if (Parcelable::class.java.isAssignableFrom(ContentContext::class.java)) {
                result.putParcelable("contentContext", this.contentContext as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ContentContext::class.java)) {
                result.putSerializable("contentContext", this.contentContext as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ContentContext::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

        override fun d(): Int = actionId
    }
}
