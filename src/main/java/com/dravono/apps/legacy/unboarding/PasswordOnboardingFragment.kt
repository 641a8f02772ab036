/*
 * Runs the password step of onboarding: the user types a password, ticks the terms and privacy
 * boxes if they are shown, and presses continue to save the password and move the signup forward.
 * onViewCreated wires the views and then loads the user's terms state, which decides whether the
 * checkboxes stay visible and how continue behaves. Continue either records terms acceptance
 * through RxJava and then saves the password, or saves it directly; the save runs in a coroutine
 * and reports PASSWORD_SET to the host activity. termsAgreementShown is shared between the terms
 * loading and the check that enables the button.
 */
package com.dravono.apps.legacy.unboarding

import android.os.Bundle
import android.text.Editable
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.dravono.apps.core.ui.web.web.WebViewActivity
import com.dravono.apps.legacy.R
import com.dravono.apps.legacy.databinding.OnboardingPasswordFragmentLayoutBinding
import com.valsafen.android.internal.api.ApiException
import com.valsafen.android.internal.injection.viewBinding
import com.valsafen.android.internal.logging.Logger
import com.valsafen.android.internal.access.AccessRepository
import com.valsafen.android.internal.repository.LegacyRepository
import com.valsafen.android.internal.scheduling.SchedulerProvider
import com.valsafen.android.internal.signup.SignupStep
import com.valsafen.android.internal.user.PersonRepository
import com.valsafen.android.internal.widget.TextChangedListener
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PasswordOnboardingFragment : Hilt_PasswordOnboardingFragment() {

    /**
     * Assigned in onCreateView; every view helper below reads it, so none of them may run before
     * that.
     */
    private var binding: OnboardingPasswordFragmentLayoutBinding by viewBinding()
    @Inject lateinit var accessRepository: AccessRepository
    @Inject lateinit var userRepository: PersonRepository
    @Inject lateinit var legacyRepository: LegacyRepository
    @Inject lateinit var schedulerProvider: SchedulerProvider
    /**
     * Starts false to match the masked transformation that setupViews applies.
     */
    private var passwordVisible = false
    /**
     * Starts true, so until the terms state arrives updateSubmitEnabled requires both checkboxes
     * to be ticked.
     */
    private var termsAgreementShown = true
    /**
     * Holds the Rx subscriptions of this view; onDestroyView clears it, and clear (unlike dispose)
     * leaves it usable if the view is created again.
     */
    private val disposables = CompositeDisposable()

    companion object {
        // Checked only in setNewPassword, not when enabling the button: a 9-character password
        // enables continue but then only shows a toast.
        private const val MIN_PASSWORD_LENGTH = 10
        // Compared with ApiException.code to pick the weak-password message.
        private const val WEAK_PASSWORD_CODE = "WEAK_PASSWORD"

        fun newInstance() = PasswordOnboardingFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OnboardingPasswordFragmentLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops pending terms requests so their callbacks do not touch views that no longer exist.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarTypeface()
        setupViews()
        // Runs last because its callbacks attach the continue listener and may hide views that
        // setupViews has wired.
        observeTermsState()
    }

    private fun observeTermsState() {
        // Takes only the first user emitted, looks up that id's terms state, and delivers the
        // result on the ui scheduler; a null termsAgreedOn means not yet agreed, so the agreement
        // is shown, while a null or non-self user skips setTermsAgreementVisible entirely.
        disposables.add(
            accessRepository.observeUser()
                .subscribeOn(schedulerProvider.io())
                .firstOrError()
                .flatMap { (userId) -> userRepository.getTermsAndConditionsState(userId) }
                .observeOn(schedulerProvider.ui())
                .subscribeBy(
                    onError = {
                        Logger.error(it, "Error getting users terms and conditions state!")
                        // The agreement stays shown, so the user can still agree and continue.
                        setTermsAgreementVisible(true)
                    },
                    onSuccess = { terms ->
                        (terms.user?.onCore_SelfUser)?.let { user ->
                            setTermsAgreementVisible(user.termsAgreedOn == null)
                        }
                    }
                )
        )
    }

    private fun setupViews() {
        // The label starts as "show" because the input starts masked.
        binding.passwordViewLayoutIncluded.passwordToggle.apply {
            setText(R.string.show_password)
            visibility = View.VISIBLE
            setOnClickListener { togglePasswordVisibility() }
        }
        binding.passwordViewLayoutIncluded.passwordInput.apply {
            setHint(R.string.password_hint)
            inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
            transformationMethod = PasswordTransformationMethod()
            // Each edit re-evaluates whether continue may be enabled.
            addTextChangedListener(object : TextChangedListener {
                override fun afterTextChanged(s: Editable) {
                    updateSubmitEnabled()
                }
            })
        }
        // Ticking or unticking either box re-evaluates the button the same way.
        binding.passwordViewLayoutIncluded.termsCheckBox.setOnCheckedChangeListener { _, _ -> updateSubmitEnabled() }
        binding.passwordViewLayoutIncluded.privacyCheckBox.setOnCheckedChangeListener { _, _ -> updateSubmitEnabled() }
        binding.passwordViewLayoutIncluded.termsLink.setOnClickListener { openTermsOfService() }
        binding.passwordViewLayoutIncluded.privacyLink.setOnClickListener { openPrivacyPolicy() }
    }

    private fun setupToolbarTypeface() {
        val typeface = ResourcesCompat.getFont(requireContext(), R.font.toolbar_title_font)
        binding.collapsingToolbar.setCollapsedTitleTypeface(typeface)
        binding.collapsingToolbar.setExpandedTitleTypeface(typeface)
    }

    private fun setTermsAgreementVisible(isVisible: Boolean) {
        termsAgreementShown = isVisible
        // The continue button gets its click listener only here, so taps do nothing until the
        // terms state has loaded or failed to load. The listener keeps the isVisible value from
        // this call.
        binding.passwordViewLayoutIncluded.continueButton.setOnClickListener { handleContinue(isVisible) }
        // Views are only hidden here; passing true leaves them as they are.
        if (!isVisible) {
            binding.passwordViewLayoutIncluded.termsCheckBox.visibility = View.GONE
            binding.passwordViewLayoutIncluded.privacyCheckBox.visibility = View.GONE
            binding.passwordViewLayoutIncluded.termsLink.visibility = View.GONE
            binding.passwordViewLayoutIncluded.privacyLink.visibility = View.GONE
        }
    }

    private fun handleContinue(isVisible: Boolean) {
        // True means the user still has to agree, so acceptance is recorded before the password;
        // false saves the password straight away.
        if (isVisible) {
            acceptTerms()
        } else {
            submitNewPassword()
        }
    }

    private fun togglePasswordVisibility() {
        // Flips the state: from masked (false) a tap makes it true, shows plain text and switches
        // the label to "hide".
        passwordVisible = !passwordVisible
        if (passwordVisible) {
            binding.passwordViewLayoutIncluded.passwordToggle.setText(R.string.hide_password)
            binding.passwordViewLayoutIncluded.passwordInput.apply {
                transformationMethod = null
                // Sets the selection again after swapping the transformation, using
                // cursorPosition().
                setSelection(cursorPosition())
            }
        } else {
            binding.passwordViewLayoutIncluded.passwordToggle.setText(R.string.show_password)
            binding.passwordViewLayoutIncluded.passwordInput.apply {
                transformationMethod = PasswordTransformationMethod()
                setSelection(cursorPosition())
            }
        }
    }

    private fun updateSubmitEnabled() {
        val passwordNotEmpty = binding.passwordViewLayoutIncluded.passwordInput.text.isNotEmpty()
        // With the agreement hidden, the boxes are ignored; when shown, both must be ticked, so
        // privacy ticked, terms unticked and a non-empty password leaves the button disabled.
        val termsChecked = !termsAgreementShown || (binding.passwordViewLayoutIncluded.privacyCheckBox.isChecked && binding.passwordViewLayoutIncluded.termsCheckBox.isChecked)
        binding.passwordViewLayoutIncluded.continueButton.isEnabled = termsChecked && passwordNotEmpty
    }

    private fun openTermsOfService() {
        startActivity(
            WebViewActivity.buildIntent(
                requireActivity(),
                getString(R.string.terms_of_service_url),
                getString(R.string.terms_of_service),
                true
            )
        )
    }

    private fun openPrivacyPolicy() {
        startActivity(
            WebViewActivity.buildIntent(
                requireActivity(),
                getString(R.string.privacy_policy_url),
                getString(R.string.privacy_policy),
                true
            )
        )
    }

    private fun requireSignupInterface(): SignupInterface {
        // Throws ClassCastException if the hosting activity does not implement SignupInterface.
        return requireActivity() as SignupInterface
    }

    // Records the terms agreement first, then saves the password.
    private fun acceptTerms() {
        // On error only a toast appears and no password is sent; the password is saved only after
        // acceptance completes.
        disposables.add(
            userRepository.acceptTermsAndConditions()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeBy(
                    onError = { Toast.makeText(context, getErrorMessage(it), Toast.LENGTH_SHORT).show() },
                    onComplete = {
                        submitNewPassword()
                    }
                )
        )
    }

    private fun submitNewPassword() {
        val newPassword = binding.passwordViewLayoutIncluded.passwordInput.text.toString()
        setNewPassword(newPassword)
    }

    /**
     * Prefers the localized message, then the raw message, then a generic string: a blank
     * localized message with message "timeout" yields "timeout".
     */
    private fun getErrorMessage(throwable: Throwable): String {
        val localizedMessage = throwable.localizedMessage
        val message = throwable.message
        return when {
            !localizedMessage.isNullOrBlank() -> localizedMessage
            !message.isNullOrBlank() -> message
            else -> getString(R.string.generic_error)
        }
    }

    private fun setNewPassword(newPassword: String) {
        // length counts UTF-16 chars, so one emoji made of a surrogate pair counts as two.
        if (newPassword.length < MIN_PASSWORD_LENGTH) {
            showToast(R.string.password_too_short)
            return
        }

        showLoader(true)

        // Tied to the view lifecycle, so the request is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            kotlin.runCatching {
                // runCatching also catches coroutine cancellation, which is why onFailure filters
                // it below.
                legacyRepository.setPassword(newPassword)
            }.fold(
                onSuccess = {
                    showLoader(false)
                    requireSignupInterface().onSignupStep(SignupStep.PASSWORD_SET)
                },
                onFailure = {
                    if (it is CancellationException) throw it
                    showLoader(false)
                    showToast(mapErrorToMessageRes(it))
                }
            )
        }
    }

    private fun showLoader(show: Boolean) {
        // GONE rather than INVISIBLE, so the hidden loader takes no layout space.
        binding.passwordViewLayoutIncluded.loader.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showToast(@StringRes messageRes: Int) {
        // requireContext throws if the fragment is no longer attached when this runs.
        Toast.makeText(requireContext(), messageRes, Toast.LENGTH_LONG).show()
    }

    @StringRes
    private fun mapErrorToMessageRes(throwable: Throwable): Int {
        // Only an ApiException whose code equals WEAK_PASSWORD maps to the weak-password text;
        // other ApiExceptions and any other throwable get the general error.
        return when {
            (throwable as? ApiException)?.code == WEAK_PASSWORD_CODE -> R.string.weak_password_error
            else -> R.string.set_password_error
        }
    }
}
