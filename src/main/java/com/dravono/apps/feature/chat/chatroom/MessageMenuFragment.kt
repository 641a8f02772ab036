/*
 * Shows a bottom-sheet menu whose list sits below four reaction toggle buttons. newInstance packs
 * the menu, theme, already-checked reaction names and a hide flag into the arguments. Those
 * arguments are read back lazily and in onViewCreated. onViewCreated either hides the reaction row
 * or sets each button's checked state before wiring its listener. Any toggle reports to
 * reactionListener and then closes the sheet. onColoringChanged rebuilds each button's background
 * so its checked state takes the current coloring's tint.
 */
package com.dravono.apps.feature.chat.chatroom

import android.app.Dialog
import android.graphics.drawable.AnimatedStateListDrawable
import android.os.Bundle
import android.util.StateSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.MenuRes
import androidx.annotation.StyleRes
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import com.dravono.apps.core.ui.base.bottomsheet.BottomSheetMenuFragment
import com.dravono.apps.feature.chat.databinding.FragmentMessageMenuBinding
import com.valsafen.android.internal.b50.a
import com.valsafen.android.internal.injection.m
import com.valsafen.android.internal.bottomsheet.k
import com.valsafen.android.internal.x70.g
import com.valsafen.android.internal.x70.h
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MessageMenuFragment : Hilt_MessageMenuFragment() {

    companion object {
        private const val CHECKED_REACTIONS_KEY = "checked_reactions"
        private const val HIDE_REACTIONS_KEY = "hide_reactions"

        /**
         * Only menu and checkedReactions are required; theme defaults to h.s.H4 and hideReactions
         * to false.
         */
        fun newInstance(
            @MenuRes menu: Int,
            @StyleRes theme: Int = h.s.H4,
            checkedReactions: List<String>,
            hideReactions: Boolean = false
        ): MessageMenuFragment {
            return MessageMenuFragment().apply {
                arguments = bundleOf(
                    "menu" to menu,
                    "theme" to theme,
                    CHECKED_REACTIONS_KEY to checkedReactions,
                    HIDE_REACTIONS_KEY to hideReactions
                )
            }
        }
    }

    interface ReactionListener {
        fun onReactionChecked(emojiName: String, isChecked: Boolean)
    }

    /**
     * Reads the list once; missing arguments or a value that is not a List give an empty list.
     */
    private val checkedReactions: List<String> by lazy {
        arguments?.getSerializable(CHECKED_REACTIONS_KEY) as? List<String> ?: emptyList()
    }

    private fun isReactionChecked(emoji: String): Boolean {
        // A button counts as checked when any stored name, passed through g.a.a, equals the
        // button's text.
        return checkedReactions.any { checked -> emoji == g.a.a(checked) }
    }

    var reactionListener: ReactionListener? = null

    private var binding: FragmentMessageMenuBinding by m.a(this, AdapterClearer)

    override fun onColoringChanged(coloring: a) {
        super.onColoringChanged(coloring)
        val context = context ?: return
        for (view in listOf(binding.firstReaction, binding.secondReaction, binding.thirdReaction, binding.fourthReaction)) {
            // Fresh drawables are loaded for every button, so no two backgrounds share an
            // instance; the !! throws if a resource cannot be loaded.
            val uncheckedDrawable = com.valsafen.android.internal.r.a.b(context, h.h_2.S0)!!
            val checkedDrawable = com.valsafen.android.internal.r.a.b(context, h.h_2.P0)!!.apply {
                setTint(coloring.g())
            }

            AnimatedStateListDrawable().apply {
                setEnterFadeDuration(150)
                setExitFadeDuration(150)
                // States are matched in the order added, so unchecked and checked come first and
                // the wildcard only catches any other state.
                addState(intArrayOf(-android.R.attr.state_checked), uncheckedDrawable)
                addState(intArrayOf(android.R.attr.state_checked), checkedDrawable)
                addState(StateSet.WILD_CARD, uncheckedDrawable)
                view.background = this
                // Snaps to the current state so the 150 ms fade runs only on later toggles, not
                // when the background is first set.
                this.jumpToCurrentState()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): k {
        binding = FragmentMessageMenuBinding.inflate(inflater, container, false)
        return k(binding.root, binding.recyclerView)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet opens without dimming the screen behind it.
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments, reactions stay visible.
        val hideReactions = arguments?.getBoolean(HIDE_REACTIONS_KEY) ?: false
        if (hideReactions) {
            for (v in listOf(binding.firstReaction, binding.secondReaction, binding.thirdReaction, binding.fourthReaction, binding.reactionsDivider)) {
                v.isGone = true
            }
        }

        // Checked logic.
        for (button in listOf(binding.firstReaction, binding.secondReaction, binding.thirdReaction, binding.fourthReaction)) {
            // Set before the listener is attached, so restoring the initial state does not report
            // a reaction or dismiss the sheet.
            button.isChecked = isReactionChecked(button.text.toString())
            button.setOnCheckedChangeListener { button, isChecked ->
                val reaction = g.a.b(button.text.toString())
                // If g.a.b gives null, nothing is reported, but the sheet is still dismissed
                // below.
                if (reaction != null) {
                    reactionListener?.onReactionChecked(reaction, isChecked)
                }
                dismiss()
            }
        }
    }

    /**
     * Run with the binding to detach the list's adapter by setting it to null.
     */
    private object AdapterClearer : (FragmentMessageMenuBinding) -> Unit {
        override fun invoke(binding: FragmentMessageMenuBinding) {
            binding.recyclerView.adapter = null
        }
    }
}
