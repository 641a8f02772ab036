/*
 * A vertical container that adopts an added EditText, always places it above an inflated counter
 * view and listens to its text. The counter shows the current length against `counterMaxLength`.
 * Both counter settings are read from style attributes in `init`. Their setters update the
 * counter's visibility, or refresh the counter text and the length filter.
 */
package com.dravono.apps.core.ui.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.valsafen.android.internal.b40.f

class TextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), TextWatcher {

    var counterEnabled = false
        set(value) {
            field = value
            setCounterEnabledInternal(value)
        }
    /**
     * -1 means no limit, because `updateCounter` installs a length filter only when the value is
     * above zero.
     */
    var counterMaxLength = -1
        set(value) {
            field = value
            updateCounter()
        }

    private val counterView: TextView
    private var editText: EditText? = null

    init {
        orientation = VERTICAL
        // Assigned before the attributes are read, because the `counterEnabled` setter below
        // touches `counterView`.
        counterView = inflate(context, f.m.G0, null) as TextView
        addView(counterView)
        val arr = context.theme.obtainStyledAttributes(attrs, f.s.nE, defStyleAttr, 0)
        try {
            // Assigning through the properties runs their setters. `updateCounter` returns early
            // here because no EditText has been added yet.
            counterEnabled = arr.getBoolean(f.s.GE, counterEnabled)
            counterMaxLength = arr.getInteger(f.s.HE, counterMaxLength)
        } finally {
            arr.recycle()
        }
    }

    // Refreshes the counter text and limits input only when a positive maximum is set.
    private fun updateCounter() {
        val editText = editText ?: return
        counterView.text = context.getString(f.q.cl, editText.text.length.toString(), counterMaxLength.toString())
        // Overwrites the whole filter array. For example, a max of 20 leaves a single
        // LengthFilter(20), while 0 or -1 leaves an empty array.
        editText.filters = InputFilter.LengthFilter(counterMaxLength).takeIf { counterMaxLength > 0 }
            ?.let { arrayOf<InputFilter>(it) } ?: emptyArray()
    }

    private fun setCounterEnabledInternal(enabled: Boolean) {
        counterView.visibility = if (enabled) VISIBLE else GONE
    }

    /**
     * ViewGroup's other `addView` overloads, including those used to add children inflated from
     * XML, end up here.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        when (child) {
            is EditText -> {
                editText = child
                // A provisional filter that `updateCounter`, three lines on, replaces with its own
                // array.
                child.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(counterMaxLength))
                child.addTextChangedListener(this)
                // Index 0 puts the EditText above the counter, whatever index the caller asked
                // for.
                super.addView(child, 0, params)
                updateCounter()
            }
            else -> super.addView(child, index, params)
        }
    }

    override fun afterTextChanged(s: Editable) {
        // Only the text is refreshed on each edit, while the filter stays as `updateCounter` set
        // it. For example, 5 characters with a max of 20 formats the string with "5" and "20".
        counterView.text = context.getString(f.q.cl, s.length.toString(), counterMaxLength.toString())
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
