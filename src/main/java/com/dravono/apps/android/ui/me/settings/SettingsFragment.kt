/*
 * Renders SettingsState into the theme radio group, the online-status switch and the web-settings
 * button, and sends the user's changes to SettingsViewModel. One-off events from the view model
 * show an error, open a URL in WebViewActivity titled with the settings string, or pop this
 * screen. Every render detaches the listeners before setting values and then reattaches them, so
 * rendering a state never echoes back as a user change. The online switch and the web button are
 * hidden unless the user is logged in.
 */
package com.dravono.apps.android.ui.me.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.dravono.apps.core.ui.web.web.WebViewActivity
import com.valsafen.android.internal.component.R
import com.valsafen.android.internal.settings.SettingsState
import com.valsafen.android.internal.settings.ThemeMode
import dagger.hilt.android.AndroidEntryPoint

/** The app settings: the theme, the online status that others see, and the web settings. */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment<SettingsState, SettingsViewModel>() {

    private lateinit var themeModes: RadioGroup
    private lateinit var onlineStatus: SwitchCompat
    private lateinit var webSettings: Button

    override fun createViewModel() = ViewModelProvider(this).get(SettingsViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_settings, container, false).also {
            // Each non-null assertion fails at inflation if the layout lacks that view.
            themeModes = it.findViewById<RadioGroup>(R.id.settingsThemeModes)!!
            onlineStatus = it.findViewById<SwitchCompat>(R.id.settingsOnlineStatus)!!
            webSettings = it.findViewById<Button>(R.id.settingsWebSettings)!!
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view lifecycle, so events that arrive after the view is destroyed do
        // not reach views that no longer exist.
        viewModel.events2.observe(viewLifecycleOwner, ::handleEvent)
        // The click opens nothing by itself; the page opens only when an OpenWebSettings event
        // reaches handleEvent.
        webSettings.setOnClickListener { viewModel.refreshWebSettings() }
        // Called after the event observer and the click listener are attached.
        viewModel.load()
    }

    override fun renderState(state: SettingsState) {
        // Detached so that check() does not call setThemeMode with the theme that is being
        // rendered.
        themeModes.setOnCheckedChangeListener(null)
        // getValue throws for a ThemeMode that has no entry in THEME_BUTTONS.
        themeModes.check(THEME_BUTTONS.getValue(state.themeMode))
        themeModes.setOnCheckedChangeListener { _, id ->
            THEME_BUTTONS.entries.firstOrNull { it.value == id }?.let { viewModel.setThemeMode(it.key) }
        }
        onlineStatus.isVisible = state.isLoggedIn
        // As for the theme group: setting isChecked with the listener attached would send the
        // rendered value back to the view model.
        onlineStatus.setOnCheckedChangeListener(null)
        onlineStatus.isChecked = state.onlineStatusVisible
        onlineStatus.setOnCheckedChangeListener { _, checked -> viewModel.setOnlineStatusVisible(checked) }
        webSettings.isVisible = state.isLoggedIn
    }

    private fun handleEvent(event: SettingsEvent) {
        when (event) {
            is SettingsEvent.ShowError -> showError(event.message)
            is SettingsEvent.OpenWebSettings ->
                startActivity(WebViewActivity.buildIntent(requireContext(), event.url, getString(R.string.me_settings)))
            SettingsEvent.Back -> NavHostFragment.findNavController(this).popBackStack()
        }
    }

    private companion object {
        /**
         * Serves both directions: from theme to button when rendering, and from button to theme
         * when the user picks one.
         */
        val THEME_BUTTONS = mapOf(
            ThemeMode.LIGHT to R.id.settingsThemeLight,
            ThemeMode.DARK to R.id.settingsThemeDark,
            ThemeMode.AUTOMATIC to R.id.settingsThemeAutomatic,
        )
    }
}
