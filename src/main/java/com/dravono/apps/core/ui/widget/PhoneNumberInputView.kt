/*
 * Couples a CountryCodePicker with a phone number EditText taken from the inflated binding, and
 * reflects whether the number is valid by tinting binding.c_3. Validity reports from the picker
 * and from edits to the text both go through onValidityChanged, and each edit also reaches the
 * registered contract. Callers read the result through fullNumberWithPlus, which is null until
 * something non-blank is typed.
 */
package com.dravono.apps.core.ui.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.withStyledAttributes
import com.hbb20.CountryCodePicker
import com.valsafen.android.internal.b40.f
import com.valsafen.android.internal.b50.a
import com.valsafen.android.internal.e70.I0
import com.valsafen.android.internal.e70.J
import com.valsafen.android.internal.e70.P
import com.valsafen.android.internal.e70.b
import com.valsafen.android.internal.e70.j
import com.valsafen.android.internal.l60.s2

class PhoneNumberInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr),
    CountryCodePicker.PhoneNumberValidityChangeListener,
    CountryCodePicker.DialogEventsListener {

    private var contract: PhoneNumberInputContract? = null

    /**
     * The error tint is resolved once, when the view is built.
     */
    private val errorTint: ColorStateList = context.J(f.f_2.De).I0()

    private val binding: s2 = s2.d(P(), this, true)

    private val codePicker: CountryCodePicker = binding.b

    private val phoneNumberInput: EditText = binding.d

    init {
        context.withStyledAttributes(attrs, f.s.ty, defStyleAttr, 0) {
            phoneNumberInput.hint = getString(f.s.uy)
        }
        // The input is registered with the picker before the listeners are set and before the
        // first validity call, so the starting tint matches whatever text is already there.
        codePicker.registerCarrierNumberEditText(phoneNumberInput)
        codePicker.setPhoneNumberValidityChangeListener(this)
        codePicker.setDialogEventsListener(this)
        onValidityChanged(codePicker.isValidFullNumber())
        // On each call of this block, validity is checked again, with blank text counted as valid,
        // and then the contract, if one is set, receives the input view.
        phoneNumberInput.j {
            onValidityChanged(isNumberValid())
            contract?.onNumberChanged(binding.d)
        }
    }

    fun interface PhoneNumberInputContract {
        fun onNumberChanged(view: View)
    }

    override fun onValidityChanged(isValidNumber: Boolean) {
        // An invalid number is tinted only when text is present. For example, empty text gives no
        // tint, while "12" gets errorTint.
        val backgroundTint: ColorStateList? =
            if (!isValidNumber && phoneNumberInput.text.isNotEmpty()) errorTint else null
        binding.c_3.backgroundTintList = backgroundTint
    }

    override fun onCcpDialogOpen(dialog: Dialog?) {
        if (dialog != null) {
            // If the dialog has no view with this id, its title is left unchanged.
            val titleView = dialog.findViewById<TextView>(f.j.Nc)
            titleView?.setText(context.getString(f.q.Am))
        }
    }

    override fun onCcpDialogDismiss(dialogInterface: DialogInterface?) {
    }

    override fun onCcpDialogCancel(dialogInterface: DialogInterface?) {
    }

    fun applyColoring(coloring: a) {
        codePicker.setContentColor(coloring.h())
        phoneNumberInput.b(coloring)
        codePicker.setDialogSearchEditTextTintColor(coloring.g())
        codePicker.setDialogTextColor(coloring.h())
        codePicker.setTypeFace(phoneNumberInput.typeface)
    }

    /**
     * Whitespace-only input counts as nothing typed, so this returns null even when the picker
     * holds a country code.
     */
    val fullNumberWithPlus: String?
        get() = if (hasNumberTypedIn) codePicker.fullNumberWithPlus else null

    val hasNumberTypedIn: Boolean
        get() = !phoneNumberInput.text.isNullOrBlank()

    // An empty input is not reported as an error
    fun isNumberValid(): Boolean {
        return codePicker.isValidFullNumber() || phoneNumberInput.text.isBlank()
    }

    fun setFullNumber(fullNumber: String?) {
        // A null number is passed to the picker as an empty string.
        codePicker.setFullNumber(fullNumber ?: "")
    }

    fun setPhoneNumberInputViewContract(contract: PhoneNumberInputContract) {
        // Only one contract is kept, and a later call replaces it. Edits made before any contract
        // is set are not reported.
        this.contract = contract
    }
}
