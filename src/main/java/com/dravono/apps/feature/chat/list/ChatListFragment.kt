/*
 * Shows a scrollable list of chats with pull-to-refresh, an empty-state view and a toolbar switch
 * between accounts, and redraws all of it from each state object passed to renderState. The views
 * come from the binding stored in onCreateView and are wired up in onViewCreated. The callbacks e0
 * and g2 both go through openChatRoom, which starts ChatRoomActivity. Picking an account in the
 * AccountsFragment dialog returns through onAccountSelected to the view model. Scrolling near the
 * end, swiping down and the empty-state action each call the view model, and its later state comes
 * back through renderState.
 */
package com.dravono.apps.feature.chat.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.core.ui.permissionrequest.PermissionInfoDialogFragment
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity
import com.dravono.apps.feature.chat.list.account.AccountsFragment
import com.valsafen.android.internal.a70.e
import com.valsafen.android.internal.injection.g0
import com.valsafen.android.internal.injection.viewBinding
import com.valsafen.android.internal.t60.m as loadImage
import com.valsafen.android.internal.e70.c1
import com.valsafen.android.internal.i80.g
import com.valsafen.android.internal.m80.i
import com.valsafen.android.internal.m80.m
import com.valsafen.android.internal.o80.d
import com.valsafen.android.internal.xk0.b

@b
class ChatListFragment :
    Hilt_ChatListFragment<m, i>(),
    g0,
    AccountsFragment.AccountSelectionListener,
    d.a {

    /**
     * Parsed lazily from the fragment's arguments on first use; requireArguments throws if the
     * fragment has none.
     */
    private val args by lazy { ChatListFragmentArgs.fromBundle(requireArguments()) }

    /**
     * Lives on the fragment rather than the view, so it stays true when the view is destroyed and
     * recreated while this instance is kept.
     */
    private var channelArgumentHandled = false

    // views

    override fun p1(): Toolbar = binding.c.g

    // adapters

    private val adapter = com.valsafen.android.internal.o80.a(this)

    // permissions

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ::onPermissionResult
    )

    //region [Lifecycle]

    override fun renderState(state: m) {
        // keep the items that are currently there
        val currentItems = adapter.x()
        // set the new items
        adapter.G(state.p())
        // update refresh indicator state
        binding.f.isRefreshing = state.c()

        // bring the list back to the top when its first item changed
        if (currentItems.firstOrNull() != state.p().firstOrNull()) {
            // Only a LinearLayoutManager can report the first visible position, so with any other
            // manager the list jumps straight to the top.
            val layoutManager = binding.e.layoutManager
            val linearLayoutManager =
                if (layoutManager is LinearLayoutManager) layoutManager else null
            // Animates only when near the top: a first visible position of 5 scrolls smoothly to
            // 0, while a position of 40 jumps there at once.
            if (linearLayoutManager != null && linearLayoutManager.findFirstVisibleItemPosition() <= 8) {
                binding.e.smoothScrollToPosition(0)
            } else {
                binding.e.scrollToPosition(0)
            }
        }

        val toolbarLayout = binding.c
        val selectedAccount = viewModel.z0()
        // Fewer than two entries in state.o(), or no selected account from z0(), gives the plain
        // title with views d, e and f hidden and the title area not clickable, which is the same
        // look onViewCreated sets.
        if (state.o().size < 2 || selectedAccount == null) {
            toolbarLayout.b.text =
                getString(com.valsafen.android.internal.x70.h.r.J5)
            for (view in arrayOf<View>(toolbarLayout.d, toolbarLayout.e, toolbarLayout.f)) {
                view.isVisible = false
            }
            toolbarLayout.c.isClickable = false
        } else {
            toolbarLayout.b.text = selectedAccount.name
            for (view in arrayOf<View>(toolbarLayout.d, toolbarLayout.e, toolbarLayout.f)) {
                view.isVisible = true
            }
            toolbarLayout.c.isClickable = true
            // Sums n() over every entry of state.o() that is not equal to the selected account.
            // With other entries at 2 and 3 the count is 5, and with no other entries reduceOrNull
            // returns null, so the count is 0.
            val selectedAccountUnreadCount = state.o()
                .filter { it != selectedAccount }
                .map { it.n() }
                .reduceOrNull { total, next -> total + next } ?: 0
            toolbarLayout.d.loadImage(
                selectedAccount.l(),
                com.valsafen.android.internal.x70.h.h_2.b9
            )
            // Overrides the visibility set by the loop above, so view e shows only when the count
            // is positive.
            toolbarLayout.e.isVisible = selectedAccountUnreadCount > 0
            toolbarLayout.e.text = selectedAccountUnreadCount.toString()
        }

        // Visibility depends only on whether state.p() is empty, but the message and action are
        // still set on every render.
        binding.d.isVisible = state.p().isEmpty()
        with(binding.d) {
            // Only the else branch sets an action text and assigns the listener that calls
            // viewModel.C0().
            if (state.q()) {
                message.value = getString(com.valsafen.android.internal.x70.h.r.P1)
                actionText.value = null
            } else {
                message.value = getString(com.valsafen.android.internal.x70.h.r.Q1)
                actionText.value = getString(com.valsafen.android.internal.x70.h.r.u5)
                onActionClickedListener = {
                    viewModel.C0()
                }
            }
        }
    }

    //endregion

    //region [Inflater]

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Stores the binding before returning its root, so onViewCreated and renderState can reach
        // the views.
        binding = g.d(inflater, container, false)
        return binding.root
    }

    //endregion

    //region [Injection]

    override fun createViewModel(): i {
        // Scoped to this fragment, so the same instance is kept across configuration changes.
        return ViewModelProvider(this)[i::class.java]
    }

    //endregion

    //region [Callbacks]

    private fun onPermissionResult(result: Boolean) {

    }

    //endregion

    //region [Colorable]

    override fun applyColoring(coloring: com.valsafen.android.internal.b50.a) {
        // Lets the base class apply its coloring first, then passes the same coloring on to the
        // adapter, the empty-state view, the toolbar title and image, and the refresh layout.
        super.applyColoring(coloring)
        adapter.D(coloring)
        com.valsafen.android.internal.e70.k.a(binding.d, coloring)
        binding.c.b.setTextColor(coloring.h())
        binding.c.d.imageTintList = c1.I0(coloring.f())
        com.valsafen.android.internal.e70.k.e(binding.f, coloring)
    }

    //endregion

    //region [ChatListItemListener]

    override fun e0(chat: com.valsafen.android.internal.m80.a) {
        // Opens the chat room with initializeVideo set to true, while g2 below passes false.
        openChatRoom(chat, true)
    }

    override fun g2(chat: com.valsafen.android.internal.m80.a) {
        openChatRoom(chat, false)
    }

    //endregion

    //region [AccountSelectionListener]

    override fun onAccountSelected(account: com.valsafen.android.internal.n80.a) {
        // Passes the chosen account to s0 on the view model and makes no view changes here.
        viewModel.s0(account)
    }

    //endregion

    //region [ViewBinding]

    private var binding: g by viewBinding { viewBinding: g ->
        viewBinding.e.adapter = null
    }

    //endregion

    //region [Functions]

    private fun openChatRoom(chat: com.valsafen.android.internal.m80.b, initializeVideo: Boolean) {
        // Returns without navigating when the fragment is not attached and has no context.
        val context = context ?: return
        // Only the m80.a subtype starts an activity, and any other m80.b value is ignored.
        when (chat) {
            is com.valsafen.android.internal.m80.a -> {
                startActivity(
                    ChatRoomActivity.newIntent(
                        context,
                        chat.getId(),
                        chat.G(),
                        chat.I(),
                        initializeVideo,
                        false
                    )
                )
            }
        }
    }

    /**
     * Registers this fragment as the listener, so a choice made in the child dialog comes back
     * through onAccountSelected.
     */
    private fun openAccountSelector(from: View) {
        AccountsFragment.newInstance(viewModel.y0()).apply {
            listener = this@ChatListFragment
        }.show(childFragmentManager, null)
    }

    /**
     * The refresh spinner stays on until renderState sets isRefreshing from state.c().
     */
    private fun refreshChats() {
        viewModel.b()
    }

    //endregion

    companion object {
        /**
         * Looked up before showing the permission dialog, so an existing dialog is found and not
         * shown again.
         */
        private const val permissionInfoDialogTag = "PERMISSION_INFO_DIALOG_TAG"
    }

    //region [RecyclerView.OnScrollListener]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter field outlives each view, so it is attached again to every newly created
        // list.
        binding.e.adapter = adapter
        binding.e.layoutManager = LinearLayoutManager(requireContext())
        binding.e.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // An empty list never triggers loading more.
                if (recyclerView.layoutManager?.itemCount == 0) return
                val layoutManager =
                    recyclerView.layoutManager as? LinearLayoutManager ?: return
                val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
                val itemCount = layoutManager.itemCount
                // First position 12 with 6 attached children gives 18, and with 20 items, 18 >= 17
                // calls u0(). The check runs on every scroll callback, so u0() can be called
                // several times while the list is near the end.
                val lastVisibleItem = firstItemPosition + layoutManager.childCount
                if (lastVisibleItem >= itemCount - 3) viewModel.u0()
            }
        })

        //endregion

        //region [Swipe to refresh]

        binding.f.setOnRefreshListener { refreshChats() }

        //endregion

        val channelId = args.channelId
        // This opens the chat room only once per fragment, not again when the view is recreated
        // with the same arguments.
        if (channelId != null && savedInstanceState == null && !channelArgumentHandled) {
            // A non-null savedInstanceState means the state was restored, for instance after a
            // configuration change, so the activity is not started a second time then either.
            channelArgumentHandled = true
            // open chat room if we have channelId argument
            startActivity(ChatRoomActivity.newIntent(view.context, channelId, null))
        }

        // The listener is attached now, but the area only responds once renderState makes it
        // clickable.
        binding.c.c.setOnClickListener(::openAccountSelector)
        // Starts with the single-account look until the first state is rendered.
        with (binding.c) {
            b.text = getString(com.valsafen.android.internal.x70.h.r.J5)
            for (hiddenView in arrayOf<View>(d, e, f)) {
                hiddenView.isVisible = false
            }
            c.isClickable = false
        }

        val context = requireContext()

        //region [Post Notifications]

        // explain and request the notification permission when the context check allows it
        if (!c1.w(context)) showPermissionInfoDialog()

        //endregion
    }

    /**
     * Keeps a second dialog from being stacked when one is already in the child fragment manager,
     * for instance one restored along with a recreated view.
     */
    private fun showPermissionInfoDialog() {
        if (childFragmentManager.findFragmentByTag(permissionInfoDialogTag) == null) {
            // The dialog's callback launches the registered request with the permission it passes,
            // and the answer goes to onPermissionResult.
            PermissionInfoDialogFragment.create(
                e.POST_NOTIFICATION,
                { permission -> permissionLauncher.launch(permission) }
            ).show(childFragmentManager, permissionInfoDialogTag)
        }
    }
}
