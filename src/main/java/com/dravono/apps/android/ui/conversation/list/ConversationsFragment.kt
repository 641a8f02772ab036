/*
 * Shows the conversations for one view id as a list with swipe to refresh, and opens a chat room
 * when a row is tapped. onCreate hands the view id from the arguments to the view model. Loading
 * is triggered through viewModel.b() on creation, on every resume and on each swipe. renderState
 * takes each state and updates the adapter, the refresh spinner and the error view from it. The
 * adapter lives as long as the fragment, while the binding is replaced with each new view.
 */
package com.dravono.apps.android.ui.conversation.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity
import com.valsafen.android.internal.injection.a
import com.valsafen.android.internal.e70.a
import com.valsafen.android.internal.e70.e
import com.valsafen.android.internal.tz.d
import com.valsafen.android.internal.tz.h
import com.valsafen.android.internal.u00.j
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConversationsFragment : Hilt_ConversationsFragment<h, d>() {

    /**
     * Created once for each fragment instance and attached again to the list in every
     * onViewCreated; taps go to onItemClicked.
     */
    private val conversationsAdapter = com.valsafen.android.internal.sz.e { onItemClicked(it) }

    private var binding: com.valsafen.android.internal.fz.h by a {
        it.d.adapter = null
    }

    /**
     * ViewModelProvider(this) scopes the model to this fragment, so the same instance comes back
     * when the view is recreated.
     */
    override fun createViewModel(): d {
        return ViewModelProvider(this).get(d::class.java)
    }

    override fun renderState(state: h) {
        conversationsAdapter.G(state.e())
        binding.swipeRefresh.setRefreshing(state.m())
        // One list feeds both the adapter and this check: with zero conversations the error view
        // shows, and with one or more it is hidden.
        binding.errorView.isVisible = state.e().isEmpty()
    }

    override fun applyColoring(coloring: com.valsafen.android.internal.b50.a) {
        super.applyColoring(coloring)

        conversationsAdapter.D(coloring)
        binding.swipeRefresh.e(coloring)
        binding.errorView.a(coloring)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view id is passed before the first b() call. requireArguments throws if the fragment
        // was created without a bundle.
        viewModel.m0(requireArguments().j(EXTRA_VIEW_ID))
        // Because onResume also calls b(), the first display triggers it twice.
        viewModel.b()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentBinding = com.valsafen.android.internal.fz.h.inflate(inflater, container, false)
        // Must be assigned here, before onViewCreated reads binding.
        binding = fragmentBinding

        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.d.adapter = conversationsAdapter
        // LinearLayoutManager lays the rows out as a vertical list by default.
        binding.d.layoutManager = LinearLayoutManager(context)
        binding.swipeRefresh.setOnRefreshListener { onRefresh() }
    }

    override fun onResume() {
        super.onResume()

        viewModel.b()
    }

    private fun onRefresh() = viewModel.b()

    private fun onItemClicked(conversation: com.valsafen.android.internal.sz.a) {
        // requireContext throws if the fragment is no longer attached when the tap arrives.
        val context = requireContext()
        startActivity(
            ChatRoomActivity.createIntent(
                context,
                conversation.id,
                conversation.H(),
                true
            )
        )
    }

    companion object {
        private const val EXTRA_EVENT_NAME = "event_name"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_COLOR = "color"
        private const val EXTRA_VIEW_ID = "view_id"

        fun newInstance(eventName: String, title: String, color: Int, viewId: String): ConversationsFragment {
            val fragment = ConversationsFragment()
            // Values kept in the arguments bundle survive when the system recreates the fragment,
            // which constructor parameters would not.
            fragment.arguments = createArguments(eventName, title, color, viewId)
            return fragment
        }

        private fun createArguments(eventName: String, title: String, @ColorInt color: Int, viewId: String): Bundle {
            val bundle = Bundle()
            bundle.putString(EXTRA_EVENT_NAME, eventName)
            bundle.putString(EXTRA_TITLE, title)
            bundle.putInt(EXTRA_COLOR, color)
            bundle.putString(EXTRA_VIEW_ID, viewId)
            return bundle
        }
    }
}
