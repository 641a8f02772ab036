/*
 * Lets the user search the contacts of one tag, limit the list to tagged contacts with a switch,
 * and tick checkboxes to add or remove the tag. The tag id from the arguments is loaded into the
 * use case once the view exists. The search field and the switch forward each change to the use
 * case, and every rendered state rebuilds the checkbox list from scratch. Taps only report the
 * contact's id; the checked state shown comes from the next render.
 */
package com.dravono.apps.android.ui.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.android.R
import com.valsafen.android.internal.contacts2.TagContactsState
import com.valsafen.android.internal.contacts2.TagContactsUseCase
import dagger.hilt.android.AndroidEntryPoint

/** The contacts of one tag: search them, show every contact, and tick a contact to add or remove the tag. */
@AndroidEntryPoint
class TagContactsFragment : Hilt_TagContactsFragment<TagContactsState, TagContactsUseCase>() {

    /**
     * A missing argument gives an empty id, which is still used as the title and passed to load.
     */
    private val tagId: String get() = requireArguments().getString(ARG_TAG_ID).orEmpty()

    override fun createViewModel(): TagContactsUseCase = ViewModelProvider(this)[TagContactsUseCase::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_tag_contacts, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = tagId
        view.requireViewById<EditText>(R.id.tagContactsSearch).doAfterTextChanged { viewModel.onQueryChanged(it?.toString().orEmpty()) }
        view.requireViewById<SwitchCompat>(R.id.tagContactsTaggedOnly).setOnCheckedChangeListener { _, checked ->
            viewModel.onTaggedOnlyChanged(checked)
        }
        // Runs on each view creation, after both listeners are attached, so changes made during
        // loading are already forwarded.
        viewModel.load(tagId)
    }

    override fun renderState(state: TagContactsState) {
        // Returns without drawing when there is no view, for example when a state arrives after
        // the view is destroyed.
        val list = view?.findViewById<LinearLayout>(R.id.tagContactsList) ?: return
        // Clearing all rows first keeps a re-render from duplicating rows, at the cost of
        // recreating every checkbox.
        list.removeAllViews()
        state.contacts.forEach { contact ->
            list.addView(CheckBox(requireContext()).apply {
                text = contact.name
                isChecked = contact.tagged
                // The box flips itself on click, but the next state's tagged flag decides what the
                // rebuilt row shows.
                setOnClickListener { viewModel.onContactToggled(contact.id) }
            })
        }
    }

    private companion object {
        const val ARG_TAG_ID = "tagId"
    }
}
