/*
 * Shows one program in a child ProgramFragment, above a bottom sheet that lists the playlist's
 * programs. The view model drives the screen. renderState takes each ProgramPlaylistState and
 * updates the loader, sheet title, retry button and list. It then hands the program and advert
 * section to bindSession, which reuses the child fragment once it exists. List clicks, bookmark
 * toggles and ad start and completion go back to the view model, while one-off advert events
 * arrive through playlistEvents and go to advertActionHandler. When the state sets shouldOpenList,
 * this activity is finished and ProgramListActivity is started with the same arguments.
 */
package com.dravono.apps.feature.sessions.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dravono.apps.feature.sessions.details.ProgramFragment
import com.dravono.apps.feature.sessions.list.ProgramListActivity
import com.valsafen.android.internal.advert.AdvertActionHandler
import com.valsafen.android.internal.advert.AdvertSection
import com.valsafen.android.internal.databinding.FragmentProgramPlaylistBinding
import com.valsafen.android.internal.extensions.dpToPx
import com.valsafen.android.internal.factory.AdEventListener
import com.valsafen.android.internal.factory.ProgramFragmentInfo
import com.valsafen.android.internal.format.DateFormat
import com.valsafen.android.internal.injection.TitleBarControl
import com.valsafen.android.internal.injection.viewBinding
import com.valsafen.android.internal.playlist.ProgramPlaylistState
import com.valsafen.android.internal.programs.Program
import com.valsafen.android.internal.programs.ProgramAdapter
import com.valsafen.android.internal.sessions.R
import com.valsafen.android.internal.theme.ProductColoring
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProgramPlaylistFragment :
    Hilt_ProgramPlaylistFragment<ProgramPlaylistState, ProgramPlaylistViewModel>(),
    ProgramAdapter.Listener,
    AdEventListener {

    @Inject
    lateinit var advertActionHandler: AdvertActionHandler
    /**
     * Assigned in onViewCreated; toggleBottomSheet, onBackPressed and onProgramSelected read it
     * and would throw if called earlier.
     */
    private lateinit var behavior: BottomSheetBehavior<*>
    /**
     * The last program passed to the child fragment; an equal program in a later state skips the
     * rebind.
     */
    private var session: Program? = null
    /**
     * Kept so only the first non-null program creates and commits a fragment; later programs
     * update it in place.
     */
    private var programFragment: ProgramFragment? = null
    private val args: ProgramPlaylistArgs by lazy { ProgramPlaylistArgs.fromBundle(requireArguments()) }

    private val adapter = ProgramAdapter(this, DateFormat.DATE_FULL_YEAR)

    /**
     * The adapter is a field and outlives each view, so the lambda given to viewBinding clears the
     * list's reference to it.
     */
    private var binding by viewBinding<FragmentProgramPlaylistBinding> { it.sheet.programList.adapter = null }

    /**
     * Any state other than expanded, such as collapsed or settling, goes to expanded.
     */
    private fun toggleBottomSheet() {
        behavior.state = when (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            true -> BottomSheetBehavior.STATE_COLLAPSED
            false -> BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun eventHandler(programPlaylistEvent: ProgramPlaylistEvent) {
        when (programPlaylistEvent) {
            is ProgramPlaylistEvent.AdvertEvent -> advertActionHandler.handle(this, programPlaylistEvent.adId())
        }
    }

    private fun createProgramFragment(info: ProgramFragmentInfo, advertSection: AdvertSection?): ProgramFragment =
        ProgramFragment.newInstance(info).also {
            it.setAdvertSection(advertSection)
        }

    private fun bindSession(program: Program?, advertSection: AdvertSection?) {
        // Runs before the early return so a null program still hides the child view. Because of
        // the equality check, a new advert section for the same program is not passed on.
        programFragment?.view?.isInvisible = program == null
        if (program == null || program == session) {
            return
        }
        session = program

        val info = ProgramFragmentInfo(
            program.id,
            program.sessionContext,
            program.title,
            program.startTime,
            program.endTime,
            program.format
        )
        (activity as? TitleBarControl)?.setTitle2(program.title)

        // Notify the view model of the advert before the program is shown
        if (advertSection != null) {
            // The view model learns the ad id before the child fragment receives the program.
            viewModel.setAdvert(advertSection.adId)
        }
        val fragment = programFragment
        if (fragment != null) {
            fragment.updateProgram(info)
            fragment.setAdvertSection(advertSection)
        } else {
            createProgramFragment(info, advertSection).let {
                // The transaction is committed, not executed immediately, but the reference is
                // stored at once so the next state updates this instance.
                childFragmentManager.beginTransaction().replace(R.id.programContainer, it).commit()
                programFragment = it
            }
        }
    }

    override fun onAdCompleted() {
        viewModel.onAdCompleted()
    }

    override fun applyColoring(coloring: ProductColoring) {
        super.applyColoring(coloring)
        adapter.setColoring(coloring)
    }

    override fun onBackPressed(): Boolean {
        // Back first collapses an expanded sheet and consumes the event; otherwise the base class
        // decides.
        if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            return true
        }
        return super.onBackPressed()
    }

    override fun onProgramClick(program: Program) {
        viewModel.selectSession(program)
    }

    override fun onProgramSelected(program: Program, allProgram: List<Program>, index: Int) {
        // Picking from the list collapses the sheet; the view model gets only the id and chooses
        // the program.
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        viewModel.selectProgram(program.id)
    }

    override fun onBookmarkToggled(program: Program) {
        viewModel.toggleBookmark(program)
    }

    override fun createViewModel() = ViewModelProvider(this)[ProgramPlaylistViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initialize(args.viewId, args.contentContext)
        // Selecting null asks the view model to load its default program before any view exists;
        // the retry button repeats this call.
        viewModel.selectProgram(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProgramPlaylistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        behavior = BottomSheetBehavior.from(binding.sheet.root)

        (activity as? TitleBarControl)?.setTitle2(session?.title ?: "")

        binding.sheet.programList.adapter = adapter
        binding.sheet.programList.layoutManager = LinearLayoutManager(context)

        binding.sheet.toggle.setOnClickListener { toggleBottomSheet() }

        binding.retryButton.setOnClickListener {
            viewModel.selectProgram(null)
        }


        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Any state except collapsed, including dragging and settling, shows the arrow
                // flipped.
                binding.sheet.arrow.rotationX = when (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    true -> 0f
                    false -> 180f
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        // Posted so the view has been laid out and its size is known. For example, a 1080 x 2000
        // px view reserves 1080 * 9 / 16 = 607 px (integer division), leaving 1393 px minus the 8
        // dp gap.
        view.post {
            // Keep the sheet below a full-width 16:9 area (width x 9 / 16), with an extra 8 dp gap
            val maxSheetHeight = view.height - (view.width * 9 / 16) - view.context.dpToPx(8f)
            binding.sheet.root.maxHeight = maxSheetHeight
        }
        viewModel.playlistEvents.observe(viewLifecycleOwner, ::eventHandler)
    }

    override fun onAdStarted(adId: String) {
        viewModel.startAd(adId)
    }

    override fun renderState(state: ProgramPlaylistState) {
        // The shimmer is started while loading but never stopped here.
        binding.loader.isVisible = state.isLoading
        // The "..." stays until the state carries a program.
        binding.sheet.titleView.text = state.program?.title ?: "..."
        bindSession(state.program, state.advertSection)
        adapter.submitList(state.programs)
        // Retry appears only when an ad id is known but no program could be shown.
        binding.retryButton.isVisible = state.program == null && state.adId != null
        if (state.isLoading) {
            binding.placeholder.shimmer.start()
        }
        if (state.shouldOpenList) {
            activity?.finish()
            // Finishing does not detach the fragment at once, but if the context is already gone
            // the list activity is not started.
            val context = context ?: return
            startActivity(ProgramListActivity.createIntent(context, args.viewId, args.contentContext, args.label, args.color))
        }
    }
}
