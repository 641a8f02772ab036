package com.valsafen.android.internal.d50

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.valsafen.android.internal.bottomsheet.BottomSheetResults

/** Short names of the bottom sheet menu results. */
object j {

    /** Calls [onItemSelected] with the menu's identifier and the chosen item id of the menus sent under [requestKeyPrefix]. */
    @JvmStatic
    fun <T : Parcelable> d(fragment: Fragment, requestKeyPrefix: String, onItemSelected: (T, Int) -> Unit) {
        BottomSheetResults.registerDialogCallbacks(fragment, requestKeyPrefix, onItemSelected = onItemSelected)
    }
}
