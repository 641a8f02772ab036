/*
 * Shows the user's video list in a fragment whose arguments carry a ContentContext, from which the
 * injected factory builds a MyVideosViewModel. The adapter reports item actions through its
 * Callbacks: a play request goes to the view model, and opening a program starts an activity that
 * navigator builds from the whole program list and an index. The view model answers a play request
 * by emitting a URL on videoToPlay, which is shown in a full-screen dialog. That dialog lasts only
 * as long as the fragment's view.
 */
package com.dravono.apps.feature.myvisits.video

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.core.common.requireParcelable
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.feature.myvisits.R
import com.dravono.apps.feature.videos.base.PlayerView
import com.valsafen.android.internal.i50.i
import com.valsafen.android.internal.program.ui.g
import com.valsafen.android.internal.program.ui.m
import com.valsafen.android.internal.tr0.a
import com.valsafen.android.internal.myvisits.e
import com.valsafen.android.internal.xk0.b

@b
internal class MyVideosFragment : Hilt_MyVideosFragment<m, i<m>, MyVideosViewModel>(),
    MyVideosRecyclerAdapter.Callbacks
{
    @a
    lateinit var navigator : e

    @a
    lateinit var viewModelFactory : MyVideosViewModel.Factory

    // Passes this fragment as the adapter's Callbacks, so item actions arrive in onProgramPlay and
    // onProgramOpen.
    override val adapter: MyVideosRecyclerAdapter = MyVideosRecyclerAdapter(this)
    val titleRes: Int = R.string.my_videos_title
    private var playerDialog: android.app.Dialog? = null
    override val animationRes: Int
        get() = R.string.my_videos_animation
    override val emptyTitleRes: Int
        get() = R.string.my_videos_empty_title
    override val emptyMessageRes: Int
        get() = R.string.my_videos_empty_message
    override val errorTitleRes: Int
        get() = R.string.my_videos_error_title

    // Read lazily on first use, and throws if the fragment was not created through newInstance.
    private val contentContext by lazy {
        requireArguments().requireParcelable<ContentContext>(ARG_CONTENT_CONTEXT)
    }

    override fun createViewModel () =
        ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this@MyVideosFragment, arguments) {
                // Ignores key and modelClass and always returns the factory's view model, so this
                // provider may only be asked for MyVideosViewModel.
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle) =
                    viewModelFactory.create(contentContext) as T
            }
        )[MyVideosViewModel::class.java]

    override fun onProgramPlay(program: g) {
        viewModel.playProgram(program)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so no player is shown after the view is destroyed.
        viewModel.videoToPlay.observe(viewLifecycleOwner, ::showPlayer)
    }

    /** The session's video in the player, full screen; closing it stops the player. */
    private fun showPlayer(url: String) {
        val player = PlayerView(requireContext())
        player.load(com.valsafen.android.internal.j30.d.of(url))
        player.h(V1())
        player.onAttachPlay()
        playerDialog = android.app.Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(player)
            setOnDismissListener { player.f() }
        }
        playerDialog?.show()
    }

    override fun onDestroyView() {
        // Dismissing runs the dismiss listener, so the player is stopped before the view goes
        // away.
        playerDialog?.dismiss()
        playerDialog = null
        super.onDestroyView()
    }

    override fun onProgramOpen(program: g, allProgram: List<g>, index: Int) {
        // Returns without navigating when the fragment is detached.
        val context = context ?: return
        startActivity(navigator.c(context, allProgram, index))
    }

    companion object {
        private const val ARG_CONTENT_CONTEXT = "content_context"

        /**
         * Sets the arguments that the lazy contentContext reads.
         */
        fun newInstance (contentContext: ContentContext) = MyVideosFragment().apply {
            arguments = createArguments(contentContext)
        }

        private fun createArguments (contentContext: ContentContext) = Bundle().apply {
            putParcelable(ARG_CONTENT_CONTEXT, contentContext)
        }
    }
}
