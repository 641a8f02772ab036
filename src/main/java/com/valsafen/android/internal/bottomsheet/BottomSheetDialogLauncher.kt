/*
 * Sends show, hide and select events for one menu through i.d. Each event is keyed by
 * BottomSheetRequestKeys and carries the identifier, which BottomSheetResults listeners on the
 * same prefix read back.
 */
package com.valsafen.android.internal.bottomsheet

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.valsafen.android.internal.n.d0
import com.valsafen.android.internal.ua.i

/**
 * Publishes bottom sheet menu events as fragment results, each carrying the menu's identifier.
 */
internal class BottomSheetDialogLauncher<T : Parcelable>(
    private val keyGenerator: BottomSheetRequestKeys,
    private val identifier: T
) {

    /**
     * A new Bundle per call keeps the menu id added by showWithMenuId out of later hide or show
     * events.
     */
    private fun createArguments(): Bundle {
        return Bundle().apply {
            putParcelable(BottomSheetRequestKeys.IDENTIFIER_KEY, identifier)
        }
    }

    fun hide(fragment: Fragment) {
        i.d(
            fragment,
            keyGenerator.hideActionKey(),
            createArguments()
        )
    }

    /**
     * Uses the select key, not the show key, and stores menuId under MENU_ID_KEY for
     * onItemSelected.
     */
    fun showWithMenuId(fragment: Fragment, @d0 menuId: Int) {
        i.d(
            fragment,
            keyGenerator.selectActionKey(),
            createArguments().apply {
                putInt(BottomSheetRequestKeys.MENU_ID_KEY, menuId)
            }
        )
    }

    fun show(fragment: Fragment) {
        i.d(
            fragment,
            keyGenerator.showActionKey(),
            createArguments()
        )
    }
}
