/*
 * Shows a confirmation dialog whose title, message and action label come from its arguments
 * bundle, with a looping animation loaded asynchronously. newInstance packs the texts and a
 * ConfirmationMode into the arguments, and onViewCreated and onConfirmClick read them back. The
 * host activity is the only receiver of results: it is cast to Callbacks on attach and released on
 * detach. Confirming dismisses the dialog and passes the stored mode to the activity; cancelling
 * just dismisses.
 */
package com.dravono.apps.core.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.valsafen.android.internal.config.AppConfig
import com.valsafen.android.internal.confirmation.ConfirmationMode
import com.valsafen.android.internal.navigation.ConfigurationProvider
import com.valsafen.android.internal.core.R
import com.valsafen.android.internal.databinding.FragmentDialogLoginConfirmationBinding
import com.valsafen.android.internal.eg.c0
import com.valsafen.android.internal.injection.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BrandedConfirmationDialogFragment : Hilt_BrandedConfirmationDialogFragment() {

    @Inject
    lateinit var navigator: ConfigurationProvider

    @Inject
    lateinit var config: AppConfig

    private var binding: FragmentDialogLoginConfirmationBinding by viewBinding()

    private var callbacks: Callbacks? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentDialogLoginConfirmationBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting activity must implement Callbacks, otherwise the cast throws
        // ClassCastException at attach time.
        callbacks = activity as Callbacks
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment holds no reference to the activity after detach; the safe call
        // in onConfirmClick then does nothing.
        callbacks = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelButton.setOnClickListener(::onCancelClick)
        binding.actionButton.setOnClickListener(::onConfirmClick)
        // The animation repeats forever once a composition is set in onCompositionLoaded.
        binding.animationView.setRepeatCount(LottieDrawable.INFINITE)
                    c0.u(context, getString(R.string.branded_confirmation_animation))
                        .d(::onCompositionLoaded)

        // requireArguments throws if the fragment has no arguments, so newInstance is the expected
        // way to build it.
        binding.titleText.text = requireArguments().getString(ARG_TITLE)
        binding.messageText.text = requireArguments().getString(ARG_MESSAGE)
        binding.actionButton.text = requireArguments().getString(ARG_ACTION_BUTTON)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        dismiss()
        // The mode must be in the arguments; requireNotNull throws IllegalArgumentException
        // otherwise.
        callbacks?.onModeSelected(requireNotNull(requireArguments().getParcelable(ARG_MODE)))
    }

    private fun onCompositionLoaded(composition: LottieComposition?) {
        // A null composition leaves the animation view empty and nothing plays.
        if (composition != null) {
            binding.animationView.setComposition(composition)
            binding.animationView.playAnimation()
        }
    }

    fun interface Callbacks {
        fun onModeSelected(mode: ConfirmationMode)
    }

    companion object {
        /**
         * Bundle keys shared by newInstance and the readers in onViewCreated and onConfirmClick.
         */
        private const val ARG_TITLE = "key_title"
        private const val ARG_MESSAGE = "key_message"
        private const val ARG_ACTION_BUTTON = "key_action_button"
        private const val ARG_MODE = "key_mode"

        fun newInstance(
            title: String,
            message: String,
            actionButtonText: String,
            mode: ConfirmationMode
        ): BrandedConfirmationDialogFragment {
            val fragment = BrandedConfirmationDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_MESSAGE, message)
                putString(ARG_ACTION_BUTTON, actionButtonText)
                putParcelable(ARG_MODE, mode)
            }
            return fragment
        }
    }
}
