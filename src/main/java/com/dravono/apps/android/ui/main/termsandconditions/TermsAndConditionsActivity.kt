/*
 * Terms screen with two checkboxes and accept, decline and privacy buttons, each forwarding to the
 * view model. The view model answers through bindState with loading and accept-enabled state, and
 * through termsEvents with one-off events: open a URL in a web view, finish, or show a toast. An
 * injected factory creates the view model inside a saved-state factory. Pressing Back closes every
 * activity sharing this task's affinity.
 */
package com.dravono.apps.android.ui.main.termsandconditions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.android.databinding.ActivityTermsAndConditionsBinding
import com.dravono.apps.core.ui.base.generic.ProgressDialogFragment
import com.dravono.apps.core.ui.web.web.WebViewActivity
import com.valsafen.android.internal.extensions.showToast
import com.valsafen.android.internal.injection.ActivityViewBinding
import com.valsafen.android.internal.termsandconditions.TermsAndConditionsState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TermsAndConditionsActivity :
    Hilt_TermsAndConditionsActivity<TermsAndConditionsState, TermsAndConditionsViewModel>() {

    private val binding: ActivityTermsAndConditionsBinding by ActivityViewBinding(this, ActivityTermsAndConditionsBinding::inflate)

    @Inject
    lateinit var termsAndConditionsViewModelFactory: TermsAndConditionsViewModel.Factory

    override fun createViewModel(): TermsAndConditionsViewModel {
        // The view model is built by the injected factory, not by reflection.
        return ViewModelProvider(
            owner = this,
            factory = object : AbstractSavedStateViewModelFactory(this@TermsAndConditionsActivity, null) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T {
                    // The key, model class and SavedStateHandle are ignored, so the view model
                    // gets nothing from the saved-state handle here.
                    return termsAndConditionsViewModelFactory.create() as T
                }
            },
        ).get(TermsAndConditionsViewModel::class.java)
    }

    private fun onAcceptClick(view: View) {
        viewModel.onAcceptClicked()
    }

    /**
     * The listener gives only this box's new state, so the other box is read from the binding.
     * Arguments go in (second, first) order: ticking the first box while the second is checked
     * sends (true, true).
     */
    private fun onFirstCheckChanged(button: CompoundButton, checked: Boolean) {
        viewModel.onCheckboxesChanged(
            binding.secondCheckBox.isChecked,
            checked,
        )
    }

    /**
     * Same (second, first) order as above, with this box's new state first.
     */
    private fun onSecondCheckChanged(button: CompoundButton, checked: Boolean) {
        viewModel.onCheckboxesChanged(
            checked,
            binding.firstCheckBox.isChecked,
        )
    }

    private fun onDeclineClick(view: View) {
        viewModel.onDeclineClicked()
    }

    private fun onPrivacyClick(view: View) {
        viewModel.onPrivacyClicked()
    }

    /**
     * Each event maps to exactly one action: a web view for OpenUrl, closing the screen for
     * Finish, or a toast for ShowMessage.
     */
    private fun onTermsAndConditionsClick(event: TermsAndConditionsEvent) {
        when (event) {
            is TermsAndConditionsEvent.OpenUrl ->
                startActivity(WebViewActivity.buildIntent(this, event.url, event.title))

            is TermsAndConditionsEvent.Finish -> finish()

            is TermsAndConditionsEvent.ShowMessage ->
                showToast(event.message)
        }
    }

    override fun bindState(state: TermsAndConditionsState) {
        // A loading state shows a dialog under PROGRESS_TAG unless one is already there; a
        // non-loading state dismisses whichever dialog that tag finds, if any.
        supportFragmentManager.executePendingTransactions()
        // Pending transactions are flushed just before this, so a dialog shown by an earlier bind
        // whose commit had not yet run is found here and not shown twice.
        if (state.isLoading) {
            if (supportFragmentManager.findFragmentByTag(PROGRESS_TAG) == null) {
                ProgressDialogFragment.createMinimal()
                    .show(supportFragmentManager, PROGRESS_TAG)
            }
        } else {
            (supportFragmentManager.findFragmentByTag(PROGRESS_TAG) as? ProgressDialogFragment)?.dismiss()
        }
        // Updated on every bind, whether or not the state is loading.
        binding.acceptButton.isEnabled = state.isAcceptEnabled
    }

    override fun onBackPressed() {
        // Finishes this activity and every activity below it with the same affinity before the
        // default back handling, so Back leaves the app's stack instead of revealing an earlier
        // screen.
        finishAffinity()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.acceptButton.setOnClickListener(::onAcceptClick)
        binding.firstCheckBox.setOnCheckedChangeListener(::onFirstCheckChanged)
        binding.secondCheckBox.setOnCheckedChangeListener(::onSecondCheckChanged)
        binding.declineButton.setOnClickListener(::onDeclineClick)
        binding.privacyButton.setOnClickListener(::onPrivacyClick)

        // Observed with the activity as lifecycle owner, so events reach it only while it is at
        // least started.
        viewModel.termsEvents.observe(this) {
            onTermsAndConditionsClick(it)
        }
    }

    companion object {

        /**
         * Links the dialog shown in bindState to the later lookup that dismisses it.
         */
        const val PROGRESS_TAG = "progress_tag"

        /**
         * Builds a plain intent with no extras or flags.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, TermsAndConditionsActivity::class.java)
        }
    }
}
