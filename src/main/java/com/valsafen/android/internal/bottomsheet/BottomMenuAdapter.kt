/*
 * Builds a DelegateListAdapter for BottomSheetMenuItem lists from an ItemDiffCallback, the
 * coloring provider and the one delegate from createAdapterDelegate, which passes each item click
 * to onItemClickListener.
 */
package com.valsafen.android.internal.bottomsheet

import com.valsafen.android.internal.adapter.DelegateListAdapter
import com.valsafen.android.internal.adapter.ItemDiffCallback
import com.valsafen.android.internal.coloring.AppColoringProvider

internal class BottomMenuAdapter(
    appColoringProvider: AppColoringProvider,
    onItemClickListener: (BottomSheetMenuItem) -> Unit
) : DelegateListAdapter<BottomSheetMenuItem>(
    ItemDiffCallback<BottomSheetMenuItem>(),
    appColoringProvider,
    createAdapterDelegate(onItemClickListener)
)
