/*
 * Shows whatever state.w() returns in a three-column grid and refreshes it from each state passed
 * through H1. The adapter is a field created with the fragment, so H1 hands data to the same
 * adapter instance that onViewCreated later attaches to the RecyclerView reached through the view
 * binding.
 */
package com.dravono.apps.feature.chat.video.render

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.valsafen.android.internal.q80.z
import com.valsafen.android.internal.s80.d
import com.valsafen.android.internal.x70.h

@com.valsafen.android.internal.xk0.b
class AudioRoundtableRendererFragment : Hilt_AudioRoundtableRendererFragment(), d {

    val roundtableAdapter = com.valsafen.android.internal.s80.b()

    override fun H1(state: z) {
        roundtableAdapter.G(state.w())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(h.m.f0, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        com.valsafen.android.internal.i80.d
            .a(view)
            .b
            .apply {
                // Fixes three columns, so seven items fill rows of 3, 3 and 1.
                layoutManager = GridLayoutManager(view.context, SPAN_COUNT)
                adapter = roundtableAdapter
            }

        // Hides this fragment's menu items even though onAttach turned on its options menu.
        setMenuVisibility(false)
    }

    companion object {

        private const val SPAN_COUNT = 3

        fun newInstance(): AudioRoundtableRendererFragment {
            return AudioRoundtableRendererFragment()
        }
    }
}
