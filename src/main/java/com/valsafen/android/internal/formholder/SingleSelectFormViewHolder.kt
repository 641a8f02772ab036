/*
 * Shows a single-select form as a radio group under the shared header and submits as soon as the
 * user picks an option. bind rebuilds every radio button from scratch, giving each the choice's
 * index as its view id, and only then installs the checked-change listener. That listener passes
 * the checked id to selectItem, which copies the form with exactly that choice selected and hands
 * it to onSubmitForm.
 */
package com.valsafen.android.internal.formholder

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.graphics.ColorUtils
import com.valsafen.android.internal.adapter.ItemViewHolder
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.coreui.R
import com.valsafen.android.internal.databinding.SingleSelectFormBinding
import com.valsafen.android.internal.formmodel.FormChoice
import com.valsafen.android.internal.formmodel.SingleSelectForm
import com.valsafen.android.internal.viewutils.ContextUtils

class SingleSelectFormViewHolder private constructor(
    private val formViews: BaseFormViews,
    binding: SingleSelectFormBinding,
    private val onSubmitForm: ((SingleSelectForm) -> Unit)
) : ItemViewHolder<SingleSelectForm>(formViews.root) {

    companion object {

        // region Factory

        fun create(parent: ViewGroup, onSubmitForm: ((SingleSelectForm) -> Unit)): SingleSelectFormViewHolder {
            val formViews = BaseFormViewsFactory.create(parent)
            val binding = SingleSelectFormBinding.inflate(
                ContextUtils.layoutInflater(parent),
                formViews.container,
                true
            )

            return SingleSelectFormViewHolder(
                formViews = formViews,
                binding = binding,
                onSubmitForm = onSubmitForm
            )
        }

        // endregion Factory.

    }

    // region Members

    private val uncheckedColor = ContextUtils.colorFromAttr(ContextUtils.contextOf(this), R.attr.formOptionUncheckedBackground)

    private val radioGroup: RadioGroup = binding.radioGroup

    private val header = FormHeaderBinder(dateFormatter())

    // endregion Members.

    private fun addRadioButton(item: FormChoice, position: Int, coloring: ProductColoring) {
        // A new button is inflated for each choice on every bind; nothing is reused, unlike the
        // checkbox form.
        val radioButton = ContextUtils.inflate(radioGroup, R.layout.form_single_select_option) as RadioButton
        radioButton.text = item.label;
        // The id is the choice index, which lets selectItem map checkedId straight back to a
        // position in item.choices.
        radioButton.id = position

        // The empty last set matches any state, so it serves as the default for unchecked,
        // unpressed buttons.
        val stateSet = arrayOf<IntArray>(
            intArrayOf(android.R.attr.state_checked, android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_pressed),
            IntArray(0)
        )

        // Same blend ratios as the checkbox form: surface weight 0.84 when checked, 0.94 when
        // pressed.
        val backgroundColor = intArrayOf(
            ColorUtils.blendARGB(coloring.primaryColor, ContextUtils.colorFromAttr(ContextUtils.contextOf(this), R.attr.formOptionSurface), 0.84f),
            ColorUtils.blendARGB(coloring.primaryColor, ContextUtils.colorFromAttr(ContextUtils.contextOf(this), R.attr.formOptionSurface), 0.84f),
            ColorUtils.blendARGB(coloring.primaryColor, ContextUtils.colorFromAttr(ContextUtils.contextOf(this), R.attr.formOptionSurface), 0.94f),
            uncheckedColor
        )

        radioButton.backgroundTintList = ColorStateList(stateSet, backgroundColor)

        // Unlike the multi-select form, a pressed unchecked button also takes the product color.
        val itemColor = intArrayOf(
            coloring.primaryColor,
            coloring.primaryColor,
            coloring.primaryColor,
            radioButton.currentTextColor)

        radioButton.buttonTintList = ColorStateList(stateSet, itemColor)

        radioGroup.addView(radioButton)
    }

    private fun onCheckedChanged(item: SingleSelectForm, group: RadioGroup, checkedId: Int) {
        selectItem(item, checkedId)
    }

    private fun selectItem(item: SingleSelectForm, selectedIndex: Int) {
        // Only the checked choice is set to selected. The other choices are set to not selected.
        val choices: List<FormChoice> = item.choices.mapIndexed { index, choice ->
            if (index == selectedIndex) {
                choice.copy(selected = true)
            } else {
                choice.copy(selected = false)
            }
        }

        // Fires on every selection with no separate submit step; a checkedId matching no index,
        // such as -1, leaves every choice unselected.
        onSubmitForm(item.copy(choices = choices))
    }

    override fun bind(item: SingleSelectForm, coloring: ProductColoring) {
        super.bind(item, coloring)

        header.bind(formViews, item, coloring, headerState())

        // Detached first so removing views and clearCheck below do not submit a selection during
        // bind.
        radioGroup.setOnCheckedChangeListener(null)
        radioGroup.removeAllViews()
        item.choices.forEachIndexed { index, choice ->
            addRadioButton(choice, index, coloring)
        }
        // Check state is not restored from item.selected; every bind starts with nothing checked.
        radioGroup.clearCheck()
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            onCheckedChanged(item, group, checkedId)
        }
    }

}
