/*
 * Shows one radio button per sort mode, built at runtime inside sortModeGroup, with the
 * presenter's current mode checked. A tap stores that mode through the shared presenter, which
 * persists it and updates the LiveData the contact list observes, then returns to the previous
 * screen.
 */
package com.dravono.apps.android.ui.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.navigation.fragment.findNavController
import com.dravono.apps.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** Picks how the contact list is sorted; the choice is kept and the list follows it. */
@AndroidEntryPoint
class SortModeFragment : Hilt_SortModeFragment() {

    @Inject
    lateinit var communicator: ContactsPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sort_mode, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val group = view.requireViewById<RadioGroup>(R.id.sortModeGroup)
        // Buttons are added in the enum's declaration order, so the list on screen follows
        // ContactsSortMode.
        ContactsSortMode.values().forEach { mode ->
            group.addView(RadioButton(requireContext()).apply {
                id = View.generateViewId()
                // getValue throws for a mode with no entry in LABELS, so any new ContactsSortMode
                // needs a label here.
                text = getString(LABELS.getValue(mode))
                isChecked = mode == communicator.sortMode
                setOnClickListener {
                    // The mode is saved before navigateUp, so the new mode is already stored and
                    // emitted when the list screen comes back.
                    communicator.setSortMode(mode)
                    findNavController().navigateUp()
                }
            })
        }
    }

    private companion object {
        val LABELS = mapOf(
            ContactsSortMode.FIRST_NAME to R.string.contacts_sort_first_name,
            ContactsSortMode.LAST_NAME to R.string.contacts_sort_last_name,
            ContactsSortMode.COMPANY to R.string.contacts_sort_company,
        )
    }
}
