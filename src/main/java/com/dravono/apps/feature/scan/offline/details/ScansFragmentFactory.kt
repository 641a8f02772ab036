/*
 * Gives the carousel one OfflineScanFragment per offline scan id, kept in an ordered list. count,
 * getItemId and contains answer from that list. remove swaps in a copy without one position. As a
 * Parcelable it writes the size and then each id, and CREATOR reads them back in that order, so
 * the factory can travel inside ScansCarouselFragmentArgs.
 */
package com.dravono.apps.feature.scan.offline.details

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dravono.apps.core.ui.base.carousel.FragmentFactory

@Keep
@com.valsafen.android.internal.nx0.d
internal class ScansFragmentFactory(
  private var offlineScanIds: List<Long>
) : FragmentFactory<OfflineScanFragment>, Parcelable {


  override val count: Int get() = offlineScanIds.size

  /**
   * Unlike getItemId, an index out of range throws IndexOutOfBoundsException here.
   */
  override fun createFragment(index: Int): OfflineScanFragment =
    OfflineScanFragment.newInstance(offlineScanIds[index])


  /**
   * With ids [7, 9], index 1 gives 9, and index 2 or -1 gives -1L.
   */
  override fun getItemId(index: Int): Long {
    if (index in 0..offlineScanIds.size - 1) {
      return offlineScanIds[index.toInt()]
    }
    return -1L
  }

  override fun contains(itemId: Long): Boolean = itemId in offlineScanIds

  override fun remove(index: Int) {
    // Removes by position, not by value. With [7, 7, 9] and index 0 the result is [7, 9]. An
    // out-of-range index leaves the list unchanged.
    offlineScanIds = offlineScanIds.filterIndexed { itemIndex, _ -> itemIndex != index }
  }

  override fun describeContents(): Int = 0

  /**
   * Size comes first so the reader knows how many longs follow. For [7, 9] the parcel holds int 2,
   * long 7, long 9.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(offlineScanIds.size)
    offlineScanIds.forEach {
      out.writeLong(it)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ScansFragmentFactory> {
      override fun createFromParcel(parcel: Parcel): ScansFragmentFactory {
        // Reads the values in the same order writeToParcel wrote them. The ids go into a fresh
        // mutable list that the new factory owns.
        val size = parcel.readInt()
        val items = mutableListOf<Long>()
        repeat(size) {
          items.add(parcel.readLong())
        }
        return ScansFragmentFactory(items)
      }

      override fun newArray(size: Int): Array<ScansFragmentFactory?> {
        return arrayOfNulls(size)
      }
    }
  }
}
