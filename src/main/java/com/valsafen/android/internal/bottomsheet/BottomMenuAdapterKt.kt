/*
 * Supplies the single item delegate for BottomMenuAdapter. createAdapterDelegate gives bv.d four
 * function objects: one inflating BottomMenuItemBinding, one taking a LayoutInflater from the
 * parent's context, one accepting any BottomSheetMenuItem, and a builder. The builder resolves a
 * default tint and passes an ItemViewBinder to c0. That binder reads i0() to set the menu item's
 * title, text tint, start icon and click listener, falling back to the default tint.
 */
package com.valsafen.android.internal.bottomsheet

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valsafen.android.internal.av.d
import com.valsafen.android.internal.bv.a
import com.valsafen.android.internal.databinding.BottomMenuItemBinding
import com.valsafen.android.internal.r9.q
import com.valsafen.android.internal.ui.R

private object ItemBindingInflater : Function2<LayoutInflater, ViewGroup, BottomMenuItemBinding> {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): BottomMenuItemBinding {
        // attachToRoot is false because the RecyclerView adds item views itself.
        return BottomMenuItemBinding.inflate(layoutInflater, root, false)
    }
}

private object ParentLayoutInflater : Function1<ViewGroup, LayoutInflater> {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}

private class ItemDelegateBuilder(
    private val onItemClickListener: (BottomSheetMenuItem) -> Unit,
) : Function1<a<BottomSheetMenuItem, BottomMenuItemBinding>, Unit> {

    override fun invoke(binding: a<BottomSheetMenuItem, BottomMenuItemBinding>) {
        configure(binding)
    }

    private fun configure(binding: a<BottomSheetMenuItem, BottomMenuItemBinding>) {
        // Resolved once here and held by the ItemViewBinder, so later binds reuse it rather than
        // resolving the color again.
        val tintDefault = com.valsafen.android.internal.m8.d.h(binding.g0(), R.color.bottom_menu_item_tint)

        binding.c0(
            ItemViewBinder(
                binding = binding,
                tintDefault = tintDefault,
                onItemClickListener = onItemClickListener,
            )
        )
    }
}

private class ItemViewBinder(
    private val binding: a<BottomSheetMenuItem, BottomMenuItemBinding>,
    private val tintDefault: ColorStateList?,
    private val onItemClickListener: (BottomSheetMenuItem) -> Unit,
) : Function1<List<Any>, Unit> {

    override fun invoke(items: List<Any>) {
        bind(items)
    }

    private fun bind(items: List<Any>) {
        // The item's own tint wins, and tintDefault applies only when that tint is null.
        val tint = binding.i0().tint ?: tintDefault

        binding.d0().menuItem.apply {
            text = binding.i0().title
            setTextColor(tint)
        }

        binding.d0().menuItem.apply {
            q.s(this, tint)
            // The start side follows layout direction, and passing null for the other three sides
            // clears any other compound drawables.
            setCompoundDrawablesRelativeWithIntrinsicBounds(binding.i0().icon, null, null, null)
            setOnClickListener(handleItemClick(onItemClickListener, binding))
        }
    }

    private fun handleItemClick(
        listener: (BottomSheetMenuItem) -> Unit,
        binding: a<BottomSheetMenuItem, BottomMenuItemBinding>
    ) = View.OnClickListener {
        // i0() is read when the click happens, not captured at bind time.
        listener(binding.i0())
    }
}

private class ItemTypeMatcher : Function3<Any, List<Any>, Int, Boolean> {
    override fun invoke(item: Any, items: List<Any>, index: Int): Boolean {
        // Index and list are ignored, so every BottomSheetMenuItem goes to this delegate.
        return item is BottomSheetMenuItem
    }
}

private fun createItemDelegate(
    onItemClickListener: (BottomSheetMenuItem) -> Unit
): d<List<BottomSheetMenuItem>> {
    return com.valsafen.android.internal.bv.d(
        ItemBindingInflater,
        ItemTypeMatcher(),
        ItemDelegateBuilder(onItemClickListener),
        ParentLayoutInflater,
    )
}

internal fun createAdapterDelegate(
    onItemClickListener: (BottomSheetMenuItem) -> Unit,
): d<List<BottomSheetMenuItem>> {
    return createItemDelegate(onItemClickListener)
}
