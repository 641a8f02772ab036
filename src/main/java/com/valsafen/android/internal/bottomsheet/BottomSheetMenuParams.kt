/*
 * Parcelable options for the bottom sheet menu that hold only whether the background is dimmed,
 * with hand-written parceling.
 */
package com.valsafen.android.internal.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import com.valsafen.android.internal.nx0.d

@d
data class BottomSheetMenuParams(
    val dimBackground: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean is written as an int, true as 1 and false as 0, and createFromParcel must
        // read fields in this same order.
        dest.writeInt(if (dimBackground) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BottomSheetMenuParams> {
            override fun createFromParcel(source: Parcel): BottomSheetMenuParams {
                // Any non-zero int reads back as true, so a written 1 restores dimBackground =
                // true.
                return BottomSheetMenuParams(
                    source.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<out BottomSheetMenuParams?> {
                return arrayOfNulls<BottomSheetMenuParams?>(size)
            }
        }
    }
}
