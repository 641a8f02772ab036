/*
 * Shows one exhibitor. The ViewModel is loaded with the exhibitor id and, in an event context, the
 * event id, and renderState fills the header, description, contact and linked section from each
 * state it gets. Taps on the header, the linked rows and the products, members and sessions
 * buttons navigate with bundles built from two values: exhibitorId and carouselContext. Both are
 * read lazily from the arguments that newInstance writes. The header and linked-section holders
 * exist only between onViewCreated and onDestroyView, so renderState and the callbacks reach them
 * through nullable fields.
 */
package com.dravono.apps.feature.exhibitors.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.core.ui.utils.MeetingRequestSuccessNavigation
import com.dravono.apps.feature.exhibitors.members.ExhibitorMembersFragment
import com.dravono.apps.feature.exhibitors.places.ExhibitorLocationInitData
import com.dravono.apps.feature.exhibitors.program.ExhibitorProgramFragment
import com.dravono.apps.feature.myvisits.meet.MeetingRequestParams
import com.dravono.apps.feature.myvisits.meet.MeetingRequestTarget
import com.dravono.apps.feature.myvisits.meet.MeetingRequestTargetParticipant
import com.dravono.apps.feature.myvisits.meet.invitation.MeetingRequestParticipantsFragmentArgs
import com.dravono.apps.feature.exhibitors.places.ExhibitorLocationListFragment
import com.valsafen.android.internal.exhibitoractions.ActionProductsSource
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.feature.exhibitors.R
import com.valsafen.android.internal.databinding.InfoSectionBinding
import com.valsafen.android.internal.e50.h
import com.valsafen.android.internal.e70.M
import com.valsafen.android.internal.exhibitors.details.InfoSectionAdapter
import com.valsafen.android.internal.exhibitors.details.InfoSectionViewHolder
import com.valsafen.android.internal.exhibitors.details.LinkedExhibitorsSectionViewHolder
import com.valsafen.android.internal.h40.a
import com.dravono.apps.feature.exhibitors.ExhibitorFragmentFactory
import com.dravono.apps.feature.exhibitors.ExhibitorsCarouselFragment
import com.dravono.apps.feature.exhibitors.linked.LinkedExhibitorsListFragment
import com.valsafen.android.internal.sharing.SessionShareHelper
import com.valsafen.android.internal.sharing.ShareableContent
import com.valsafen.android.internal.sharing.ShareableContentNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * One exhibitor of the carousel: its header (name, booth or places, bookmark, meeting), description and
 * contact, and its linked exhibitors (a row opens the exhibitor, "see more" lists them all).
 */
@AndroidEntryPoint
class ExhibitorFragment : Hilt_ExhibitorFragment<ExhibitorState, ExhibitorViewModel>() {

    /**
     * Throws if the fragment was not made by newInstance, since this value comes only from its
     * arguments.
     */
    private val exhibitorId: String by lazy { requireNotNull(requireArguments().getString(ARG_EXHIBITOR_ID)) }
    private val carouselContext: ExhibitorCarouselContext by lazy {
        requireNotNull(BundleCompat.getParcelable(requireArguments(), ARG_CONTEXT, ExhibitorCarouselContext::class.java))
    }

    @Inject
    lateinit var shareableContentNavigator: ShareableContentNavigator

    /**
     * Set in onViewCreated and cleared in onDestroyView. This way no views of a destroyed layout
     * are held while the fragment itself lives on, for example in the back stack.
     */
    private var header: InfoSectionViewHolder? = null
    private var linkedSection: LinkedExhibitorsSectionViewHolder? = null

    private val linkedCallbacks = object : LinkedExhibitorsSectionViewHolder.Callbacks {
        // The current exhibitor's id goes in as the linked id, so the list shows what is linked to
        // this exhibitor, in the same community or event context.
        override fun onSeeMoreClick() =
            findNavController().navigate(R.id.action_linked_exhibitors, LinkedExhibitorsListFragment.args(carouselContext, exhibitorId))

        override fun onExhibitorClicked(exhibitor: a, allExhibitors: List<a>, index: Int) {
            // Opens a new carousel over every linked row passed in, starting at the tapped one.
            // With three rows and a tap on the second, index is 1. The context stays the one this
            // page was opened in.
            val factory = ExhibitorFragmentFactory.newFactory(carouselContext, allExhibitors.map { it.t() }, index)
            findNavController().navigate(R.id.openExhibitors, ExhibitorsCarouselFragment.args(factory))
        }

        override fun onExhibitorBookmarkClicked(exhibitor: a) = viewModel.toggleLinkedBookmark(exhibitor)
    }

    private val headerCallbacks = object : InfoSectionAdapter.Callbacks {
        // One place or several, the location leads to the exhibitor's places, each of which opens on the map.
        override fun onSeeOnMapClicked() = openPlaces()
        override fun onLocationsClicked() = openPlaces()
        override fun onBookmarkClicked() = viewModel.toggleBookmark()

        // The shared content carries an event id only in an event context; in a community context
        // it is null.
        override fun onShareClicked() = shareableContentNavigator.share(
            requireContext(),
            SessionShareHelper().provideConvertedMessage(ShareableContent.Exhibitor((carouselContext as? ExhibitorCarouselContext.Event)?.id, exhibitorId)),
        )
        override fun onBookMeetingClicked() = openMeetingRequest()
        // One's chat with the exhibitor's team: the exhibitor's id names it to the chat room.
        override fun onChatClicked() =
            startActivity(coreUINavigator.chatRoomIntent(requireContext(), exhibitorId, viewModel.state.exhibitor?.name, false))
    }

    /**
     * ViewModelProvider returns the same ViewModel after recreation, and load ignores a repeated
     * exhibitor id, so the data is fetched once per ViewModel. Without an event id the ViewModel
     * treats the viewer as not attending. The team is then empty, so chat and meeting booking stay
     * hidden.
     */
    override fun createViewModel(): ExhibitorViewModel =
        ViewModelProvider(this)[ExhibitorViewModel::class.java].also { it.load(exhibitorId, (carouselContext as? ExhibitorCarouselContext.Event)?.id) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_exhibitor, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header holder wraps the existing header layout. The linked section, by contrast, is
        // created and added to its container here, once per view.
        header = InfoSectionViewHolder(InfoSectionBinding.bind(view.findViewById(R.id.exhibitorHeader)!!), InfoSectionAdapter(headerCallbacks))
        val linkedContainer = view.findViewById<ViewGroup>(R.id.exhibitorLinked)!!
        linkedSection = LinkedExhibitorsSectionViewHolder.create(linkedContainer, linkedCallbacks, displayHeader = true)
            .also { linkedContainer.addView(it.itemView) }
        view.findViewById<Button>(R.id.exhibitorProductsButton)!!.setOnClickListener {
            // Products are scoped to the same community or event as the carousel. The when covers
            // both subtypes of the sealed class.
            val contentContext = when (val context = carouselContext) {
                is ExhibitorCarouselContext.Community -> ContentContext.Community(context.id)
                is ExhibitorCarouselContext.Event -> ContentContext.Event(context.id)
            }
            // Empty until the exhibitor has loaded.
            val name = viewModel.state.exhibitor?.name.orEmpty()
            val action = ActionProductsSource.create(exhibitorId, null, name, contentContext)
            findNavController().navigate(action.d(), action.c())
        }
        view.findViewById<Button>(R.id.exhibitorMembersButton)!!.setOnClickListener {
            findNavController().navigate(R.id.action_members, Bundle().apply { putString(ExhibitorMembersFragment.ARG_EXHIBITOR_ID, exhibitorId) })
        }
        view.findViewById<Button>(R.id.exhibitorSessionsButton)!!.setOnClickListener {
            findNavController().navigate(R.id.action_sessions, Bundle().apply { putString(ExhibitorProgramFragment.ARG_EXHIBITOR_ID, exhibitorId) })
        }
        // Reports the change in scroll position. Scrolling from 250 to 300 passes 50; scrolling
        // back passes -50.
        view.findViewById<NestedScrollView>(R.id.exhibitorScroll)!!.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY -> onContentScrolled(scrollY - oldScrollY) },
        )
    }

    override fun renderState(state: ExhibitorState) {
        // Nothing is drawn until both the view and the exhibitor exist. A loading or error state,
        // which has no exhibitor, leaves the last drawn content as it was.
        val view = view ?: return
        val exhibitor = state.exhibitor ?: return
        // info is derived from exhibitor, so it is not null once exhibitor is not null.
        header?.bind(state.info!!, view.context.M())
        view.findViewById<TextView>(R.id.exhibitorDescription)!!.text = exhibitor.description.orEmpty()
        // A missing website or email is dropped. With only an email the text is that address
        // alone; with neither it is empty.
        view.findViewById<TextView>(R.id.exhibitorContact)!!.text =
            listOfNotNull(exhibitor.website, exhibitor.email).joinToString("\n")
        val linked = state.linkedSection
        // Hidden when there are no linked exhibitors, because linkedSection is null for an empty
        // list.
        view.findViewById<View>(R.id.exhibitorLinked)!!.visibility = if (linked == null) View.GONE else View.VISIBLE
        linked?.let { linkedSection?.bind(it, view.context.M()) }
        // The subtitle is empty when the exhibitor has no booth.
        setToolbarState(h(title = exhibitor.name, subtitle = exhibitor.booth.orEmpty()))
    }

    private fun openPlaces() {
        // The event id is null outside an event context, and the places list is empty before the
        // exhibitor loads.
        val eventId = (carouselContext as? ExhibitorCarouselContext.Event)?.id
        val places = viewModel.state.exhibitor?.places.orEmpty()
        findNavController().navigate(R.id.action_places, ExhibitorLocationListFragment.args(ExhibitorLocationInitData(eventId, places)))
    }

    /** The meeting request with the exhibitor, and the members of its team one can meet, as the person screen opens it for a person. */
    private fun openMeetingRequest() {
        // Does nothing before the exhibitor has loaded, or outside an event context, because the
        // request needs an event id.
        val exhibitor = viewModel.state.exhibitor ?: return
        val eventId = (carouselContext as? ExhibitorCarouselContext.Event)?.id ?: return
        val people = viewModel.state.team.map {
            // Splits each name at its first space. "Ana Maria Lopez" gives first name "Ana" and
            // last name "Maria Lopez"; a one-word name gives that word and an empty last name.
            val first = it.name.substringBefore(' ')
            MeetingRequestTargetParticipant(it.id, first, it.name.removePrefix(first).trim(), null)
        }
        // The exhibitor's id fills both id slots of the target, and the team members are offered
        // as participants.
        val args = MeetingRequestParticipantsFragmentArgs(
            MeetingRequestParams(eventId, exhibitor.name, MeetingRequestTarget(exhibitor.id, exhibitor.id, people)),
            MeetingRequestSuccessNavigation.POP_BACK_UNTIL_SELECT_PARTICIPANTS_INCLUSIVE,
        )
        findNavController().navigate(R.id.action_meeting_request, args.toBundle())
    }

    override fun onDestroyView() {
        // Drops the holders before the base class tears the view down.
        header = null
        linkedSection = null
        super.onDestroyView()
    }

    override fun scrollToTop() {
        // Does nothing when there is no view.
        view?.findViewById<NestedScrollView>(R.id.exhibitorScroll)?.smoothScrollTo(0, 0)
    }

    companion object {
        private const val ARG_EXHIBITOR_ID = "exhibitorId"
        private const val ARG_CONTEXT = "context"

        /**
         * The only place that writes ARG_EXHIBITOR_ID and ARG_CONTEXT, which the lazy properties
         * above require.
         */
        fun newInstance(exhibitorId: String, context: ExhibitorCarouselContext) = ExhibitorFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_EXHIBITOR_ID, exhibitorId)
                putParcelable(ARG_CONTEXT, context)
            }
        }
    }
}
