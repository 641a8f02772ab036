/*
 * A fragment for editing a person's social network links, with one text field per supported
 * network, filled from communicator.state and written back to it. Titles for the previous and next
 * buttons come from the arguments Bundle that newInstance builds, and onViewCreated reads them
 * with requireArguments. Button clicks go to whatever NavigationListener was set through the
 * holder interface. Every text change restarts a debounced job, and when that job runs,
 * submitLinks rebuilds the whole link list from all fields and passes a copied state to
 * communicator.update.
 */
package com.dravono.apps.feature.people.edit.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.dravono.apps.core.ui.compose.components.SwapEditTextComposeView
import com.dravono.apps.feature.people.databinding.FragmentEditSocialMediaBinding
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.extensions.nullIfBlank
import com.valsafen.android.internal.extensions.nullIfEmpty
import com.valsafen.android.internal.injection.viewBinding
import com.valsafen.android.internal.navigation.NavigationListener
import com.valsafen.android.internal.navigation.NavigationListenerHolder
import com.valsafen.android.internal.profile.EditSocialMediaCommunicator
import com.valsafen.android.internal.social.SocialLink
import com.valsafen.android.internal.social.SocialNetwork
import com.valsafen.android.internal.viewutils.allChildViews
import com.valsafen.android.internal.viewutils.launchDebounced
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
internal class EditSocialMediaFragment : Hilt_EditSocialMediaFragment(), NavigationListenerHolder {

    private var binding: FragmentEditSocialMediaBinding by viewBinding()
    /**
     * While this is null, the previous and next buttons still show but their clicks do nothing.
     */
    private var listener: NavigationListener? = null

    @Inject
    internal lateinit var communicator: EditSocialMediaCommunicator
    /**
     * The single pending debounced save; each text change replaces it, so at most one is tracked
     * at a time.
     */
    private var saveJob: Job? = null

    override fun getListener(): NavigationListener? = listener

    override fun setListener(listener: NavigationListener?) {
        this.listener = listener
    }

    /**
     * Walks every descendant of the root view so that each SwapEditTextComposeView picks up the
     * coloring; before the view exists, view is null and only the superclass runs.
     */
    override fun applyColoring(coloring: ProductColoring) {
        super.applyColoring(coloring)
        (view as? ViewGroup)
            ?.allChildViews()
            ?.filterIsInstance<SwapEditTextComposeView>()
            ?.forEach { it.setAppColoring(coloring) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is kept here because bindLinks, submitLinks and the navigation setup all
        // read the fields through it.
        return FragmentEditSocialMediaBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing title hides the button; buildArguments stores blank titles as null, so
        // newInstance("  ", "Contact") hides Previous and shows Next with the text "Contact".
        requireArguments().getString(NEXT_PAGE_KEY).also { nextPageTitle ->
            binding.navNext.buttonText.value = nextPageTitle.orEmpty()
            binding.navNext.visibility = if (nextPageTitle != null) View.VISIBLE else View.GONE
            binding.navNext.setOnClickListener { listener?.onNextClicked() }
        }
        requireArguments().getString(PREV_PAGE_KEY).also { prevPageTitle ->
            binding.navPrev.buttonText.value = prevPageTitle.orEmpty()
            binding.navPrev.visibility = if (prevPageTitle != null) View.VISIBLE else View.GONE
            binding.navPrev.setOnClickListener { listener?.onPreviousClicked() }
        }
        // The fields are filled before any afterTextChangedListener is assigned, so this prefill
        // cannot call afterTextChanged.
        bindLinks()
        lifecycleScope.launch {
            ((view as? ViewGroup)?.allChildViews()
                ?.filterIsInstance<SwapEditTextComposeView>()
                ?.forEach { it.afterTextChangedListener = {
                    afterTextChanged(it)
                } })
        }
    }

    private fun bindLinks() = with(binding) {
        // A null socialLinks leaves every field empty. Links for networks without a field are only
        // logged, and because submitLinks builds the list from the fields alone, those links are
        // left out of the state on the next save.
        communicator.state.socialLinks?.forEach { link ->
            when (link.network) {
                SocialNetwork.DRIBBBLE -> dribbble.setText(link.url)
                SocialNetwork.FACEBOOK -> facebook.setText(link.url)
                SocialNetwork.FLICKR -> flickr.setText(link.url)
                SocialNetwork.FOURSQUARE -> foursquare.setText(link.url)
                SocialNetwork.GITHUB -> github.setText(link.url)
                SocialNetwork.INSTAGRAM -> instagram.setText(link.url)
                SocialNetwork.LINKED_IN_PERSONAL -> linkedin.setText(link.url)
                SocialNetwork.PINTEREST -> pinterest.setText(link.url)
                SocialNetwork.SKYPE -> skype.setText(link.url)
                SocialNetwork.SOUNDCLOUD -> soundcloud.setText(link.url)
                SocialNetwork.TUMBLR -> tumblr.setText(link.url)
                SocialNetwork.TWITTER -> twitter.setText(link.url)
                SocialNetwork.VIMEO -> vimeo.setText(link.url)
                SocialNetwork.YOUTUBE -> youtube.setText(link.url)
                SocialNetwork.GOOGLE_PLUS,
                SocialNetwork.LINKED_IN_COMPANY -> Timber.d("Unsupported social network: $link")
            }
        }
    }

    private fun afterTextChanged(view: View)
    {
        // Cancelling first means only the most recent edit's job can run; for example, edits at 0,
        // 400 and 900 ms leave just the job started at 900 ms.
        saveJob?.cancel()
        saveJob = null

        // Debounce: the links are submitted once the text has stopped changing for a while.
        saveJob = view.launchDebounced(DEBOUNCE_DELAY_MS) {
            submitLinks()
        }
    }

    /**
     * Builds fourteen entries, one per field in a fixed order. nullIfBlank is applied to the text
     * from getTextWithoutPrefix, so an empty field still yields a SocialLink for its network.
     */
    private fun submitLinks() {
        // copy keeps every other field of the current state and replaces only socialLinks.
        val state = communicator.state.copy(
            socialLinks = listOf(
                SocialLink(binding.dribbble.getTextWithoutPrefix().nullIfBlank(), SocialNetwork.DRIBBBLE),
                SocialLink(binding.facebook.getTextWithoutPrefix().nullIfBlank(), SocialNetwork.FACEBOOK),
                SocialLink(binding.flickr.getTextWithoutPrefix().nullIfBlank(), SocialNetwork.FLICKR),
                SocialLink(binding.foursquare.getTextWithoutPrefix().nullIfBlank(), SocialNetwork.FOURSQUARE),
                SocialLink(binding.github.getTextWithoutPrefix().nullIfBlank(), SocialNetwork.GITHUB),
                SocialLink(binding.instagram.getTextWithoutPrefix().nullIfBlank(), SocialNetwork.INSTAGRAM),
                SocialLink(binding.linkedin.getTextWithoutPrefix().nullIfBlank(), SocialNetwork.LINKED_IN_PERSONAL),
                SocialLink(binding.pinterest.getTextWithoutPrefix().nullIfBlank(), SocialNetwork.PINTEREST),
                SocialLink(binding.skype.getTextWithoutPrefix().nullIfBlank(), SocialNetwork.SKYPE),
                SocialLink(binding.soundcloud.getTextWithoutPrefix().nullIfBlank(), SocialNetwork.SOUNDCLOUD),
                SocialLink(binding.tumblr.getTextWithoutPrefix().nullIfBlank(), SocialNetwork.TUMBLR),
                SocialLink(binding.twitter.getTextWithoutPrefix().nullIfBlank(), SocialNetwork.TWITTER),
                SocialLink(binding.vimeo.getTextWithoutPrefix().nullIfBlank(), SocialNetwork.VIMEO),
                SocialLink(binding.youtube.getTextWithoutPrefix().nullIfBlank(), SocialNetwork.YOUTUBE),
            ).nullIfEmpty()
        )
        // Sends the complete state on every save, not just the field that changed.
        communicator.update(state)
    }

    companion object {

        private const val PREV_PAGE_KEY = "prev_page"
        private const val NEXT_PAGE_KEY = "next_page"
        private const val DEBOUNCE_DELAY_MS = 1000L

        /**
         * Blank titles are stored as null here, which is what makes onViewCreated hide the
         * matching button.
         */
        private fun buildArguments(previousPageTitle: String?, nextPageTitle: String?): Bundle {
            return Bundle().apply {
                putString(PREV_PAGE_KEY, previousPageTitle.nullIfBlank())
                putString(NEXT_PAGE_KEY, nextPageTitle.nullIfBlank())
            }
        }

        /**
         * Goes through buildArguments so the fragment always has arguments; onViewCreated calls
         * requireArguments, which throws IllegalStateException when there are none.
         */
        fun newInstance(previousPageTitle: String?, nextPageTitle: String?): EditSocialMediaFragment {
            return EditSocialMediaFragment().apply { arguments = buildArguments(previousPageTitle, nextPageTitle) }
        }
    }
}
