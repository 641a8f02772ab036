/*
 * Shows a list of sort choices and passes the user's pick to the Callbacks given at construction.
 * Factory.create only forwards the callbacks, the current sort and the screen's default sort to
 * the constructor. onCreateView inflates the binding, and onViewCreated then reads it to attach a
 * linear layout manager and the adapter, builds the entries and hands them to the adapter. A row
 * tap comes back through the adapter into onSortSelected, which turns the sort into one Callbacks
 * call.
 */
package com.dravono.apps.feature.people.list.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.valsafen.android.internal.b40.f
import com.valsafen.android.internal.injection.b
import com.valsafen.android.internal.pb0.k
import com.valsafen.android.internal.xb0.a
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SortTypeFragment(
    val callbacks: Callbacks,
    private val selectedSort: com.valsafen.android.internal.xb0.b,
    private val defaultSort: com.valsafen.android.internal.xb0.b
) : Hilt_SortTypeFragment(), SortTypeRecyclerAdapter.OnSortSelectedListener {

    companion object Factory {
        fun create(
            callbacks: Callbacks,
            selectedSort: com.valsafen.android.internal.xb0.b,
            defaultSort: com.valsafen.android.internal.xb0.b
        ): SortTypeFragment {
            return SortTypeFragment(callbacks, selectedSort, defaultSort)
        }
    }

    /**
     * Each row tap leads to exactly one of these methods being called.
     */
    interface Callbacks {
        fun onDefaultSortSelected()
        fun onLastNameSortSelected(isAsc: Boolean)
        fun onCreatedAtSortSelected(isAsc: Boolean)
    }

    /**
     * The adapter is built with this fragment as its listener. It exists before any view is
     * created, so onViewCreated can attach it right away.
     */
    private val adapter: SortTypeRecyclerAdapter = SortTypeRecyclerAdapter(this)
    private var binding: k by b()

    override fun getTheme(): Int = f.r.H4

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = k.d(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.b.layoutManager = LinearLayoutManager(requireContext())
        binding.b.adapter = adapter

        // The default entry is always listed; the other sorts are skipped when they are the screen's default sort.
        val sortItems = mutableListOf<a>()
        // DEFAULT is always added first, so the list is never empty. Each entry is built from a
        // sort and whether that sort equals selectedSort.
        sortItems.add(
            a(
                com.valsafen.android.internal.xb0.b.DEFAULT,
                com.valsafen.android.internal.xb0.b.DEFAULT == selectedSort
            )
        )
        // Example: if defaultSort is LAST_NAME and selectedSort is CREATED_AT, this entry is
        // skipped. The list then holds DEFAULT unmarked, followed by CREATED_AT marked.
        if (defaultSort != com.valsafen.android.internal.xb0.b.LAST_NAME) {
            sortItems.add(
                a(
                    com.valsafen.android.internal.xb0.b.LAST_NAME,
                    com.valsafen.android.internal.xb0.b.LAST_NAME == selectedSort
                )
            )
        }
        if (defaultSort != com.valsafen.android.internal.xb0.b.CREATED_AT) {
            sortItems.add(
                a(
                    com.valsafen.android.internal.xb0.b.CREATED_AT,
                    com.valsafen.android.internal.xb0.b.CREATED_AT == selectedSort
                )
            )
        }

        adapter.D(getColoring())
        adapter.G(sortItems)
    }

    /**
     * Any value other than LAST_NAME or CREATED_AT falls back to onDefaultSortSelected. Both
     * explicit sorts report isAsc as false.
     */
    override fun onSortSelected(sort: com.valsafen.android.internal.xb0.b) {
        when (sort) {
            com.valsafen.android.internal.xb0.b.DEFAULT -> callbacks.onDefaultSortSelected()
            com.valsafen.android.internal.xb0.b.LAST_NAME -> callbacks.onLastNameSortSelected(false)
            com.valsafen.android.internal.xb0.b.CREATED_AT -> callbacks.onCreatedAtSortSelected(false)
            else -> callbacks.onDefaultSortSelected()
        }
    }
}
