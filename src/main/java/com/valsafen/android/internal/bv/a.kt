package com.valsafen.android.internal.bv

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.android.internal.views.HasRootView

/**
 * The view holder a [d] delegate sets up: it holds the row's binding [d0] and, while bound, its
 * item [i0]; [c0] gives the code that binds an item.
 */
class a<I, V : HasRootView>(private val binding: V) : RecyclerView.ViewHolder(binding.root) {

    private var item: Any? = NOT_BOUND
    internal var onBind: ((List<Any>) -> Unit)? = null
        private set

    /** The row's binding. */
    fun d0(): V = binding

    /** The item bound to this row; only valid once an item is bound. */
    @Suppress("UNCHECKED_CAST")
    fun i0(): I {
        check(item !== NOT_BOUND) { "No item is bound to this row yet." }
        return item as I
    }

    /** The row's context. */
    fun g0(): Context = itemView.context

    /** The row view. */
    val f_3: View get() = itemView

    /** Sets the code that binds an item to the row; it gets the bind payloads. */
    fun c0(bindingBlock: (payloads: List<Any>) -> Unit) {
        check(onBind == null) { "The bind block is already set." }
        onBind = bindingBlock
    }

    internal fun bindItem(value: Any?) {
        item = value
    }

    private companion object {
        val NOT_BOUND = Any()
    }
}
