/*
 * Drives the person details RecyclerView. Each PersonSection in items maps to an integer view
 * type, that type picks which holder to build, and the section is then handed to the matching
 * holder with the adapter's current coloring. getItemViewType, onCreateViewHolder and
 * onBindViewHolder must stay in step, because bind casts the holder to the class that create
 * produced for the same section type. One callbacks object, which implements every holder's
 * callback interface, is passed to each holder that takes one, so user actions from all sections
 * reach a single receiver.
 */
package com.valsafen.android.internal.peoplerecycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.feature.people.person.AboutSection
import com.dravono.apps.feature.people.person.ActionsSection
import com.dravono.apps.feature.people.person.ConnectionSection
import com.dravono.apps.feature.people.person.ContactSection
import com.dravono.apps.feature.people.person.DocumentsSection
import com.dravono.apps.feature.people.person.ErrorSection
import com.dravono.apps.feature.people.person.ExhibitorSection
import com.dravono.apps.feature.people.person.FooterSection
import com.dravono.apps.feature.people.person.HeaderSection
import com.dravono.apps.feature.people.person.LeadQualificationSection
import com.dravono.apps.feature.people.person.LoadingSection
import com.dravono.apps.feature.people.person.MeetingsSection
import com.dravono.apps.feature.people.person.NotesSection
import com.dravono.apps.feature.people.person.PersonDetailSection
import com.dravono.apps.feature.people.person.PersonSection
import com.dravono.apps.feature.people.person.ProfileSection
import com.dravono.apps.feature.people.person.SessionsSection
import com.dravono.apps.feature.people.person.TagsSection
import com.valsafen.android.internal.about.AboutCallbacks
import com.valsafen.android.internal.about.AboutViewHolder
import com.valsafen.android.internal.adapter.AppColoringProvider
import com.valsafen.android.internal.adapter.ColoredListAdapter
import com.valsafen.android.internal.adapter.ShimmerViewHolder
import com.valsafen.android.internal.documents.DocumentsViewHolder
import com.valsafen.android.internal.extensions.inflater
import com.valsafen.android.internal.peopledatabinding.PersonContactBinding
import com.valsafen.android.internal.peopledatabinding.PersonDetailBinding
import com.valsafen.android.internal.peopledatabinding.PersonExhibitorBinding
import com.valsafen.android.internal.peopledatabinding.PersonShimmerBinding
import com.valsafen.android.internal.profile.ProfileViewHolder
import com.valsafen.android.internal.profiledatabinding.ProfileBinding
import com.valsafen.android.internal.program.Session
import com.valsafen.android.internal.sessions.SessionCardViewHolder
import com.valsafen.android.internal.sessions.SessionsViewHolder
import com.valsafen.android.internal.tags.TagsViewHolder

class PersonDetailsAdapter(
    private val appColoringProvider: AppColoringProvider,
    private val callbacks: PersonDetailsCallbacks
) : ColoredListAdapter<PersonSection, RecyclerView.ViewHolder>() {

    /**
     * Built fresh on each read, so a caller that changes the returned set does not affect later
     * reads; it holds the view types of the actions and footer sections.
     */
    val ignoredViewTypes: HashSet<Int>
        get() = hashSetOf(
            VIEW_TYPE_ACTIONS,
            VIEW_TYPE_FOOTER
        )

    /**
     * The mapping is by section class only, so two sections of the same class share a view type
     * and can reuse each other's recycled holders.
     */
    override fun getItemViewType(position: Int): Int {
        // Used as a returned expression without else, this when must be exhaustive over
        // PersonSection, so a new section type will not compile until it gets a view type here.
        return when (items[position]) {
            is LoadingSection -> VIEW_TYPE_SHIMMER
            is HeaderSection -> VIEW_TYPE_HEADER
            is ProfileSection -> VIEW_TYPE_PROFILE
            is AboutSection -> VIEW_TYPE_ABOUT
            is ContactSection -> VIEW_TYPE_CONTACT
            is PersonDetailSection -> VIEW_TYPE_PERSON_DETAIL
            is TagsSection -> VIEW_TYPE_TAGS
            is SessionsSection -> VIEW_TYPE_SESSIONS
            is LeadQualificationSection -> VIEW_TYPE_LEAD_QUALIFICATION
            is ExhibitorSection -> VIEW_TYPE_EXHIBITOR
            is NotesSection -> VIEW_TYPE_NOTES
            is MeetingsSection -> VIEW_TYPE_MEETINGS
            is ConnectionSection -> VIEW_TYPE_CONNECTION
            is DocumentsSection -> VIEW_TYPE_DOCUMENTS
            is ActionsSection -> VIEW_TYPE_ACTIONS
            is FooterSection -> VIEW_TYPE_FOOTER
            is ErrorSection -> VIEW_TYPE_ERROR
        }
    }

    @Suppress("CyclomaticComplexMethod")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts to the holder class that onCreateViewHolder builds for the same
        // section's view type, and a mismatch between the two tables throws ClassCastException at
        // bind time. Some holders get the whole section, while others get only a field of it, such
        // as profile, about, tags or sessions.
        when (val item = items[position]) {
            is ContactSection -> (holder as ContactViewHolder).bind(item, coloring)
            is ProfileSection -> (holder as ProfileViewHolder).bind(item.profile, coloring)
            is AboutSection -> (holder as AboutViewHolder).bind(item.about, coloring)
            is HeaderSection -> (holder as HeaderViewHolder).bind(item, coloring)
            is PersonDetailSection -> (holder as PersonDetailViewHolder).bind(item, coloring)
            is TagsSection -> (holder as TagsViewHolder).bind(item.tags, coloring)
            is ExhibitorSection -> (holder as ExhibitorViewHolder).bind(item, coloring)
            is SessionsSection -> (holder as SessionsViewHolder).bind(item.sessions, coloring)
            is NotesSection -> (holder as NotesViewHolder).bind(item.notes, coloring)
            is MeetingsSection -> (holder as MeetingsSectionViewHolder).bind(item, coloring)
            is DocumentsSection -> (holder as DocumentsViewHolder).bind(item.documents, coloring)
            is ConnectionSection -> (holder as ConnectionViewHolder).bind(item, coloring)
            is ActionsSection -> (holder as ActionsViewHolder).bind(item, coloring)
            is LoadingSection -> (holder as ShimmerViewHolder).bind()
            is FooterSection -> (holder as FooterViewHolder).bind(item, coloring)
            is ErrorSection -> (holder as ErrorViewHolder).bind(item, coloring)
            is LeadQualificationSection -> (holder as LeadQualificationViewHolder).bind(item, coloring)
        }
    }

    @Suppress("CyclomaticComplexMethod")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType, so the else branch is reached only for a value that
        // none of the constants match.
        return when (viewType) {
            VIEW_TYPE_SHIMMER -> {
                // Inflated with attachToRoot false, because RecyclerView attaches holder views
                // itself.
                val binding = PersonShimmerBinding.inflate(parent.inflater(), parent, false)
                ShimmerViewHolder(binding.root, binding.shimmer, null)
            }

            VIEW_TYPE_HEADER -> HeaderViewHolder.create(parent, callbacks)
            // The profile holder is the only one here that also receives appColoringProvider.
            VIEW_TYPE_PROFILE -> ProfileViewHolder(
                ProfileBinding.inflate(parent.inflater(), parent, false),
                appColoringProvider,
                callbacks
            )
            VIEW_TYPE_ABOUT -> AboutViewHolder.create(parent, callbacks)
            VIEW_TYPE_CONTACT -> ContactViewHolder(PersonContactBinding.inflate(parent.inflater(), parent, false), callbacks)
            VIEW_TYPE_PERSON_DETAIL -> PersonDetailViewHolder(PersonDetailBinding.inflate(parent.inflater(), parent, false), callbacks)
            VIEW_TYPE_TAGS -> TagsViewHolder.create(parent, callbacks)
            VIEW_TYPE_SESSIONS -> SessionsViewHolder(parent, callbacks)
            VIEW_TYPE_EXHIBITOR -> ExhibitorViewHolder(PersonExhibitorBinding.inflate(parent.inflater(), parent, false), callbacks)
            VIEW_TYPE_NOTES -> NotesViewHolder.create(parent, callbacks)
            VIEW_TYPE_MEETINGS -> MeetingsSectionViewHolder.create(parent, callbacks)
            VIEW_TYPE_DOCUMENTS -> DocumentsViewHolder.create(parent, callbacks)
            VIEW_TYPE_CONNECTION -> ConnectionViewHolder.create(parent, callbacks)
            VIEW_TYPE_ACTIONS -> ActionsViewHolder.create(parent, callbacks)
            VIEW_TYPE_FOOTER -> FooterViewHolder.create(parent, callbacks)
            // The error holder takes no callbacks, since it only displays the section's text and a
            // fixed image.
            VIEW_TYPE_ERROR -> ErrorViewHolder.create(parent)
            VIEW_TYPE_LEAD_QUALIFICATION -> LeadQualificationViewHolder.create(parent, callbacks)
            else -> throw IllegalArgumentException("Unknown viewTye=$viewType")
        }
    }

    /**
     * Combines every holder's callback interface so that one implementation can be passed to all
     * holders. A holder that needs a new callback interface must have it added here, or passing
     * callbacks to it in onCreateViewHolder will not type-check.
     */
    interface PersonDetailsCallbacks :
        HeaderViewHolder.Callbacks,
        ProfileViewHolder.Callbacks,
        ContactViewHolder.Callbacks,
        SessionCardViewHolder.Callbacks<Session>,
        ExhibitorViewHolder.Callbacks,
        PersonDetailViewHolder.Callbacks,
        NotesViewHolder.Callbacks,
        TagsViewHolder.Callbacks,
        MeetingsSectionViewHolder.MeetingsSectionCallbacks,
        ActionsViewHolder.Callbacks,
        FooterViewHolder.Callbacks,
        LeadQualificationViewHolder.LeadQualificationCallbacks,
        ConnectionViewHolder.Callbacks,
        AboutCallbacks,
        DocumentsViewHolder.Callbacks

    /**
     * The values only need to be distinct. Shimmer uses -1 and the rest run from 0 to 15, each
     * matched by exactly one branch in getItemViewType and one in onCreateViewHolder.
     */
    private companion object {
        private const val VIEW_TYPE_SHIMMER = -1
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_PROFILE = 1
        private const val VIEW_TYPE_ABOUT = 2
        private const val VIEW_TYPE_CONTACT = 3
        private const val VIEW_TYPE_PERSON_DETAIL = 4
        private const val VIEW_TYPE_TAGS = 5
        private const val VIEW_TYPE_SESSIONS = 6
        private const val VIEW_TYPE_EXHIBITOR = 7
        private const val VIEW_TYPE_NOTES = 8
        private const val VIEW_TYPE_MEETINGS = 9
        private const val VIEW_TYPE_DOCUMENTS = 10
        private const val VIEW_TYPE_CONNECTION = 11
        private const val VIEW_TYPE_ACTIONS = 12
        private const val VIEW_TYPE_FOOTER = 13
        private const val VIEW_TYPE_ERROR = 14
        private const val VIEW_TYPE_LEAD_QUALIFICATION = 15
    }
}
