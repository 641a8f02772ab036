/*
 * Shows each language the view model offers as a radio button, rebuilt from scratch on every
 * state, and passes the user's pick to the view model's select. The path runs from renderState,
 * which builds the buttons, to the checked-change listener, which reads the BackendLanguage back
 * from the checked button's tag, then to select, whose languageChanged event makes the activity
 * recreate itself.
 */
package com.dravono.apps.android.ui.me.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import com.valsafen.android.internal.component.R
import dagger.hilt.android.AndroidEntryPoint

/** Picks the app language; the choice is stored and the screen is shown again in it. */
@AndroidEntryPoint
class LanguageFragment : Hilt_LanguageFragment<LanguageState, LanguageViewModel>() {

    private lateinit var languages: RadioGroup

    override fun createViewModel() = ViewModelProvider(this).get(LanguageViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_language, container, false).also {
            // The non-null assertion throws at inflation if the layout has no languageOptions
            // group.
            languages = it.findViewById<RadioGroup>(R.id.languageOptions)!!
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view lifecycle, so an event is not delivered once this view is
        // destroyed; each emission recreates the whole activity.
        viewModel.languageChanged.observe(viewLifecycleOwner) { requireActivity().recreate() }
    }

    override fun renderState(state: LanguageState) {
        // Detached before the rebuild, so that adding the button of the selected language, already
        // checked, cannot feed a change back into select.
        languages.setOnCheckedChangeListener(null)
        languages.removeAllViews()
        state.languages.forEach { language ->
            languages.addView(
                RadioButton(requireContext()).apply {
                    // RadioGroup tracks the checked button by view id, and the listener finds the
                    // button by that id, so each button needs its own.
                    id = View.generateViewId()
                    setText(language.languageNameRes)
                    tag = language
                    // When selected is null no button is checked.
                    isChecked = language == state.selected
                },
            )
        }
        // Reattached only after every button exists; a missing view or a tag that is not a
        // BackendLanguage selects nothing.
        languages.setOnCheckedChangeListener { group, id ->
            (group.findViewById<View>(id)?.tag as? com.valsafen.android.internal.backend.BackendLanguage)?.let(viewModel::select)
        }
    }
}
