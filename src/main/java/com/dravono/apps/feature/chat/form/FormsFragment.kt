/*
 * Fragment that lists forms for one planning and an optional event, both read from its arguments.
 * onCreate passes both ids to the view model h and asks it to load before calling super, and each
 * entity sent by adapter g goes to viewModel.submit. createViews inflates binding j and hands its
 * views to f. The single view binding.d serves as both the empty state and the error state.
 */
package com.dravono.apps.feature.chat.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import com.valsafen.android.internal.injection.a
import com.valsafen.android.internal.e70.J
import com.valsafen.android.internal.i50.f
import com.valsafen.android.internal.i80.j
import com.valsafen.android.internal.forms.g
import com.valsafen.android.internal.forms.h
import com.valsafen.android.internal.l80.i
import com.valsafen.android.internal.xk0.b

@b
class FormsFragment :
    Hilt_FormsFragment<i, com.valsafen.android.internal.i50.i<i>, h>() {

    override fun createViewModel(): h {
        return ViewModelProvider(this).get(h::class.java)
    }

    /**
     * The lambda reads viewModel only when g invokes it, not while the adapter is being built.
     */
    override val adapter: g = g { entity ->
        viewModel.submit(entity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Arguments are read here, so the fragment must be created through newInstance or
        // otherwise carry the same keys.
        viewModel.setPlanning(planningId, eventId)
        viewModel.load()
        super.onCreate(savedInstanceState)
    }

    /**
     * Change animations are turned off only when the item animator is a SimpleItemAnimator; any
     * other animator is left as it is.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(requireContext().J(com.valsafen.android.internal.x70.h.f.Hf))
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
    }

    override fun createViews(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): f {
        binding = j.d(inflater, container, false)
        return f(binding.root, binding.g, binding.h_3, null)
    }

    override fun hideErrorView() {
        binding.d.visibility = View.GONE
    }

    override fun showEmptyState() {
        binding.d.visibility = View.VISIBLE
    }

    override fun showErrorState() {
        binding.d.visibility = View.VISIBLE
    }

    // Detaches the list adapter when the binding is cleared
    private var binding: j by a { it.g.adapter = null }

    private val planningId: String by lazy {
        // If the planning id is missing, the !! throws NullPointerException on first access.
        requireArguments().getString(ARG_PLANNING_ID)!!
    }

    private val eventId: String? by lazy {
        requireArguments().getString(ARG_EVENT_ID)
    }

    companion object {
        private const val ARG_PLANNING_ID = "planning_id"
        private const val ARG_EVENT_ID = "KEY_EVENT_ID"

        fun newInstance(
            planningId: String,
            eventId: String?,
        ): FormsFragment = FormsFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PLANNING_ID, planningId)
                putString(ARG_EVENT_ID, eventId)
            }
        }
    }
}
