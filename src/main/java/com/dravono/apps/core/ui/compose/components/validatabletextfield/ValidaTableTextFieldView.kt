/*
 * Wraps a Compose ValidatableTextField in a classic Android view so it can be placed in XML
 * layouts. The constructor reads inputType, hint, textResId and isRequired from styled attributes
 * into Compose state, and Content() renders the field from that state. Each edit goes through
 * onValueChange: the text state is stored, validate() recomputes the error flag, and then
 * afterTextChangedListener receives the new text. All fields are state objects, so changes made
 * through setText, setAppColoring or minInputLength trigger recomposition.
 */
package com.dravono.apps.core.ui.compose.components.validatabletextfield

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.core.R
import com.valsafen.android.internal.textfield.FieldHint
import com.valsafen.android.internal.textfield.TextFieldInputType
import com.valsafen.android.internal.textfield.ValidatableTextField

class ValidaTableTextFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Called after every user edit, once the new text is stored and validated; setText does not
     * invoke it.
     */
    var afterTextChangedListener: (String) -> Unit = {}

    /**
     * Held in mutableStateOf so Content() recomposes when any of them changes.
     */
    private val inputType = mutableStateOf(TextFieldInputType.TEXT)
    private val showError = mutableStateOf(false)
    private val hint = mutableStateOf("")
    private val textResId = mutableStateOf(0)
    private val textState = mutableStateOf("")
    private val appColoring = mutableStateOf<ProductColoring?>(null)
    private val isRequired = mutableStateOf(false)
    /**
     * A new minimum only changes showError on the next edit, because validate() runs only from
     * onValueChange.
     */
    val minInputLength =  mutableStateOf(0)

    /**
     * Checks the minimum length only and does not consult isRequired, so with the default minimum
     * of 0 an empty text reports true.
     */
    val isValid: Boolean
        get() = isMinLengthMet()

    fun getText(): String = textState.value

    /**
     * Null becomes an empty string; the error flag is not recomputed here.
     */
    fun setText(value: CharSequence?) {
        textState.value = value?.toString() ?: ""
    }

    fun setAppColoring(coloring: ProductColoring) {
        this.appColoring.value = coloring
    }

    /**
     * Recomputed on each read, so Content() picks up the current inputType; TEXT falls back to the
     * default options.
     */
    private val keyboardOptions: KeyboardOptions
        get() {
            return when (inputType.value) {
                TextFieldInputType.TEXT_CAP_FIRST_CHARACTER_OF_EVERY_WORLD -> {
                    KeyboardOptions(capitalization = KeyboardCapitalization.Words)
                }

                TextFieldInputType.TEXT_PASSWORD -> {
                    KeyboardOptions(keyboardType = KeyboardType.Password)
                }

                TextFieldInputType.TEXT_EMAIL_ADDRESS -> {
                    KeyboardOptions(keyboardType = KeyboardType.Email)
                }

                TextFieldInputType.TEXT_URL -> {
                    KeyboardOptions(keyboardType = KeyboardType.Uri)
                }

                TextFieldInputType.TEXT_CAP_FIRST_CHARACTER_OF_EACH_SENTENCE -> {
                    KeyboardOptions(capitalization = KeyboardCapitalization.Sentences)
                }

                TextFieldInputType.TEXT -> {
                    KeyboardOptions.Default
                }
            }
        }

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ValidaTableTextFieldView,
            defStyleAttr,
            0
        )
        // -1 means the attribute is absent and maps to TEXT; any other value is used as an index
        // into the enum, so it must be a valid ordinal or the array access throws.
        val ordinal = typedArray.getInt(R.styleable.ValidaTableTextFieldView_inputType, -1)
        inputType.value = when (ordinal) {
            -1 -> TextFieldInputType.TEXT
            else -> TextFieldInputType.values()[ordinal]
        }

        hint.value = typedArray.getString(R.styleable.ValidaTableTextFieldView_hint) ?: ""
        textResId.value =
            typedArray.getResourceId(R.styleable.ValidaTableTextFieldView_textResId, R.dimen.validatable_text_field_default)
        isRequired.value = typedArray.getBoolean(R.styleable.ValidaTableTextFieldView_isRequired, false)

        typedArray.recycle()
    }

    @Composable
    override fun Content() {
        // The callback stores the text before validate() so the length and blank checks see the
        // new value.
        ValidatableTextField(
            fieldHint = FieldHint(
                hint.value,
                textResId.value
            ),
            value = textState.value,
            showError = showError.value,
            coloring = appColoring.value,
            keyboardOptions = keyboardOptions,
            onValueChange = { newValue ->
                textState.value = newValue
                validate()
                afterTextChangedListener.invoke(newValue)
            }
        )
    }

    private fun isMinLengthMet(): Boolean {
        val minLength = minInputLength.value
        val currentLength = textState.value.length
        return minLength <= currentLength && currentLength <= Int.MAX_VALUE
    }

    private fun validate() {
        // An error is shown when the length is below the minimum, or when the field is required
        // and the text is blank; for example, a required field with minimum 0 and text "  " shows
        // an error.
        val isFormValid = isMinLengthMet() && (!isRequired.value || !textState.value.isBlank())

        showError.value = !isFormValid
    }
}
