/*
 * Creates one `ProductFragment` page per `CarouselProduct`, and only the page at `displayHintAt`
 * is created with the display hint. Item ids come from `idOf` on each product id. The factory
 * travels inside a Parcel: it writes the product count, each product in turn, then the hint index,
 * and `CREATOR` reads them back in that same order.
 */
package com.dravono.apps.feature.items.details

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dravono.apps.core.ui.base.carousel.FragmentFactory
import com.valsafen.android.internal.carousel.CarouselProduct
import com.valsafen.android.internal.mapping.idOf

@Keep
data class ProductFragmentFactory(
  private val products: List<CarouselProduct>,
  private val displayHintAt: Int = 0,
) : FragmentFactory<ProductFragment>, Parcelable {
  /**
   * Fixed at construction from the product list's size.
   */
  override val count: Int = products.size

  override fun contains(itemId: Long) = products.any { it.id.idOf() == itemId }

  /**
   * An out-of-range index throws from the list access.
   */
  override fun createFragment(index: Int): ProductFragment =
    ProductFragment.create(products[index], displayHint = index == displayHintAt)

  override fun getItemId(index: Int): Long =
    if (index in 0..(products.size - 1)) products[index].id.idOf() else -1

  override fun remove(index: Int) {
    TODO("Operation not supported!")
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(products.size)
    products.forEach { it.writeToParcel(parcel, flags) }
    // Must come after the products, because `createFromParcel` reads it last.
    parcel.writeInt(displayHintAt)
  }

  override fun describeContents() = 0

  companion object CREATOR : Parcelable.Creator<ProductFragmentFactory> {
    override fun createFromParcel(parcel: Parcel) = ProductFragmentFactory(
      mutableListOf<CarouselProduct>().apply {
        // Kotlin evaluates arguments left to right, so the whole list is read before the second
        // `readInt` picks up `displayHintAt`.
        repeat(parcel.readInt()) {
          add(CarouselProduct.CREATOR.createFromParcel(parcel))
        }
      },
      parcel.readInt(),
    )

    override fun newArray(size: Int) = arrayOfNulls<ProductFragmentFactory?>(size)
  }
}
