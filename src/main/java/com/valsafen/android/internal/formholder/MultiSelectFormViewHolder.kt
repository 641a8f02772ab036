/*
 * Shows a multi-select form as tinted checkboxes under the shared header and reports the chosen
 * answers through onSubmitForm. bind draws the header, reuses or inflates one checkbox per choice
 * in order, then sets the submit button's visibility without animation. Each toggle recounts
 * checked boxes and animates the button in or out. Submit maps checked child indexes back to
 * choices and passes a copy of the form only when something is selected.
 */
package com.valsafen.android.internal.formholder

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.core.graphics.ColorUtils
import androidx.transition.TransitionManager
import com.valsafen.android.internal.adapter.ItemViewHolder
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.coreui.R
import com.valsafen.android.internal.databinding.MultiSelectFormBinding
import com.valsafen.android.internal.formmodel.FormChoice
import com.valsafen.android.internal.formmodel.MultiSelectForm
import com.valsafen.android.internal.viewutils.ContextUtils

class MultiSelectFormViewHolder private constructor(
    private val formViews: BaseFormViews,
    binding: MultiSelectFormBinding,
    private val onSubmitForm: ((MultiSelectForm) -> Unit)
) : ItemViewHolder<MultiSelectForm>(formViews.root) {

    companion object {

        // region Factory

        fun create(parent: ViewGroup, onSubmitForm: ((MultiSelectForm) -> Unit)): MultiSelectFormViewHolder {
            val formViews = BaseFormViewsFactory.create(parent)
            // Inflated with attach true, so the form body becomes a child of the shared container.
            val binding = MultiSelectFormBinding.inflate(
                ContextUtils.layoutInflater(parent),
                formViews.container,
                true
            )

            return MultiSelectFormViewHolder(
                formViews = formViews,
                binding = binding,
                onSubmitForm = onSubmitForm
            )
        }

        // endregion Factory.

    }

    // region Members

    private val uncheckedColor = ContextUtils.colorFromAttr(ContextUtils.contextOf(this), R.attr.formOptionUncheckedBackground)

    private val group = binding.group

    private val submitButton = formViews.submitButton

    private val header = FormHeaderBinder(dateFormatter())

    // endregion Members.

    private fun addCheckBox(item: FormChoice, position: Int, coloring: ProductColoring) {
        // Reuses the checkbox already at this index when present, so rebinding with the same or
        // more choices only inflates the extra boxes.
        val checkBox = group.getChildAt(position) as? CheckBox
            ?: ContextUtils.inflate(group, R.layout.form_multi_select_option) as CheckBox

        checkBox.text = item.label;

        // ColorStateList takes the first matching set, so checked+pressed outranks checked, and a
        // pressed unchecked box hits the third set before the last.
        val stateSet = arrayOf<IntArray>(
            intArrayOf(android.R.attr.state_checked, android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(-android.R.attr.state_checked)
        )

        val baseBackgroundColor = ContextUtils.colorFromAttr(ContextUtils.contextOf(this), R.attr.formOptionSurface)

        // The blend ratio weights the surface color: 0.84 keeps 16% of the product color when
        // checked, 0.94 keeps 6% when pressed unchecked.
        val backgroundColor = intArrayOf(
            ColorUtils.blendARGB(coloring.primaryColor, baseBackgroundColor, 0.84f),
            ColorUtils.blendARGB(coloring.primaryColor, baseBackgroundColor, 0.84f),
            ColorUtils.blendARGB(coloring.primaryColor, baseBackgroundColor, 0.94f),
            uncheckedColor
        )

        checkBox.backgroundTintList = ColorStateList(stateSet, backgroundColor)

        val itemColor = intArrayOf(
            coloring.primaryColor,
            coloring.primaryColor,
            checkBox.currentTextColor,
            checkBox.currentTextColor)

        checkBox.buttonTintList = ColorStateList(stateSet, itemColor)

        // Detached before restoring item.selected so rebinding does not run onCheckedChanged and
        // its animated update.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = item.selected

        checkBox.setOnCheckedChangeListener(this::onCheckedChanged)

        if (checkBox.parent == null) {
            group.addView(checkBox)
        }
    }

    private fun onCheckedChanged(view: CompoundButton, checked: Boolean) {
        updateSubmitVisibility(true)
    }

    private fun updateSubmitVisibility(runAnimation: Boolean) {
        var anySelected = false
        for (i in 0 until group.getChildCount()) {
            val view = group.getChildAt(i)
            val selected = (view as? CheckBox)?.isChecked ?: false
            anySelected = anySelected || selected
        }

        // Skips work when visibility already matches, e.g. already visible with a box checked, so
        // no transition starts.
        if (submitButton.visibility == View.VISIBLE == anySelected) {
            return
        }

        // Animates on the item's parent only when asked and the parent is a ViewGroup; bind passes
        // false.
        itemView.parent.let { it as? ViewGroup }?.let { if (runAnimation) it else null }?.let {
            TransitionManager.beginDelayedTransition(it)
        }

        submitButton.visibility = if (anySelected) View.VISIBLE else View.GONE
    }

    private fun onSubmitClicked(item: MultiSelectForm, view: View) {
        submitSelection(item)
    }

    private fun submitSelection(item: MultiSelectForm) {
        val selected = ArrayList<Int>()
        for (childIndex in 0 until group.childCount) {
            (group.getChildAt(childIndex) as? CheckBox)?.let { view ->
                if (view.isChecked) {
                    selected.add(childIndex)
                }
            }
        }

        // Child index equals choice index because bind adds one checkbox per choice, in order.
        // Each choice's selected flag follows the current state of its checkbox.
        val choices: List<FormChoice> = item.choices.mapIndexed { index, choice ->
            if (selected.contains(index)) {
                choice.copy(selected = true)
            } else {
                choice.copy(selected = false)
            }
        }

        // With choices [A, B, C] and boxes 0 and 2 checked, A and C are selected; with none
        // checked nothing is sent.
        if (choices.isNotEmpty() && choices.count { it.selected } > 0) {
            onSubmitForm(item.copy(choices = choices))
        }
    }

    override fun bind(item: MultiSelectForm, coloring: ProductColoring) {
        super.bind(item, coloring)

        header.bind(formViews, item, coloring, headerState())

        // Clears all boxes only when the previous form had more; otherwise existing boxes are kept
        // and addCheckBox reuses them by index.
        if (group.childCount > item.choices.size) {
            group.removeAllViews()
        }

        item.choices.forEachIndexed { index, choice ->
            addCheckBox(choice, index, coloring)
        }

        updateSubmitVisibility(false)

        // Replaced on each bind so submit reads the item currently bound, not an earlier one.
        submitButton.setOnClickListener { view -> onSubmitClicked(item, view) }
    }

}
