/*
 * Parcels one carousel product and derives two views of its bookmark context: a product context
 * carrying the bookmark state, and a page scope by event or community. The four fields are written
 * and read back in the same order, so a change on one side needs the matching change on the other.
 */
package com.valsafen.android.internal.carousel

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import com.valsafen.android.internal.bookmark.Bookmark
import com.valsafen.android.internal.bookmarks.BookmarkContext
import com.valsafen.android.internal.productmodels.ProductContext
import com.valsafen.android.internal.scope.ProductContext as PageContext

/**
 * One page of the product carousel (the product screens' ProductInfo): the product as the opening
 * list knew it, [status] being its bookmark there (null when unknown), and where it is bookmarked.
 */
data class CarouselProduct(
    val id: String,
    val title: String,
    val status: Boolean?,
    val bookmarkContext: BookmarkContext,
) : Parcelable {
    val name: String get() = title

    /** The lists hold no product images. */
    val imageUrl: String? get() = null

    /**
     * A null status counts as not bookmarked, giving Loaded(false); only an event context keeps
     * its id, and a community one falls back to None.
     */
    val context: ProductContext
        get() = Bookmark.Available.Loaded(status == true).let { bookmark ->
            when (bookmarkContext) {
                is BookmarkContext.Event -> ProductContext.Event(bookmarkContext.eventId, bookmark)
                else -> ProductContext.None(bookmark)
            }
        }

    val productContext: PageContext
        get() = when (bookmarkContext) {
            is BookmarkContext.Event -> PageContext.Event(bookmarkContext.eventId)
            is BookmarkContext.Community -> PageContext.Community(bookmarkContext.communityId)
            // With no bookmark context, the page still gets a community scope.
            BookmarkContext.None -> PageContext.Community("")
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        // writeValue keeps null distinct from false, which a plain boolean would lose.
        parcel.writeValue(status)
        parcel.writeParcelable(bookmarkContext, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CarouselProduct> {
        /**
         * requireNotNull makes a parcel with no id, title or context fail on read instead of
         * building a partial product.
         */
        override fun createFromParcel(parcel: Parcel) = CarouselProduct(
            requireNotNull(parcel.readString()),
            requireNotNull(parcel.readString()),
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            requireNotNull(ParcelCompat.readParcelable(parcel, BookmarkContext::class.java.classLoader, BookmarkContext::class.java)),
        )

        override fun newArray(size: Int) = arrayOfNulls<CarouselProduct?>(size)
    }
}
