/*
 * Registers listeners for the events BottomSheetDialogLauncher sends. For one prefix it builds the
 * same keys. Hide and show listeners are registered only when those callbacks are given, and the
 * select listener is registered on every call.
 */
package com.valsafen.android.internal.bottomsheet

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.valsafen.android.internal.fragment.FragmentResultListeners

object BottomSheetResults {

    private fun <T : Parcelable> Bundle.readIdentifier(): T =
        requireNotNull(getParcelable(BottomSheetRequestKeys.IDENTIFIER_KEY))

    fun <T : Parcelable> registerDialogCallbacks(
        fragment: Fragment,
        requestKeyPrefix: String,
        onDialogVisible: ((T) -> Unit)? = null,
        onDialogHide: ((T) -> Unit)? = null,
        onItemSelected: ((T, position: Int) -> Unit),
    ) {
        val requestKeys = BottomSheetRequestKeys(requestKeyPrefix)

        onDialogHide?.let {
            FragmentResultListeners.register(
                fragment,
                requestKeys.hideActionKey(),
                { _, bundle ->
                    onDialogHide(bundle.readIdentifier<T>())
                }
            )
        }

        onDialogVisible?.let {
            FragmentResultListeners.register(
                fragment,
                requestKeys.showActionKey(),
                { _, bundle ->
                    onDialogVisible(bundle.readIdentifier<T>())
                }
            )
        }

        // getInt gives 0 when MENU_ID_KEY is missing, and the value read is passed as the position
        // argument.
        FragmentResultListeners.register(
            fragment,
            requestKeys.selectActionKey(),
            { _, bundle ->
                onItemSelected(bundle.readIdentifier<T>(), bundle.getInt(BottomSheetRequestKeys.MENU_ID_KEY))
            }
        )
    }
}
