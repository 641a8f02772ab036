/*
 * Renders one row either as a pair of accept and decline buttons or as a status view, chosen by an
 * AcceptDeclineSection value and tinted from a coloring object. The section overload picks which
 * child group is visible and wires the click callbacks. The state overload always shows the
 * buttons, then enables them only in the Idle state.
 */
package com.dravono.apps.core.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.valsafen.android.internal.b50.a
import com.valsafen.android.internal.e70.P
import com.valsafen.android.internal.l60.f3

/**
 * View showing the accept/decline buttons or a status view.
 */
class AcceptDeclineView : FrameLayout {

    val binding: f3 = f3.d(this.P, this, true)

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Shows the accept/decline buttons or the status view depending on the given [section],
     * colored with [coloring].
     */
    fun bindSection(
        section: AcceptDeclineSection,
        coloring: a,
        acceptCallback: () -> Unit,
        declineCallback: () -> Unit
    ) {
        // Hidden sets the whole view to GONE, and its branch below changes nothing, so the
        // children keep whatever the previous bind left.
        isVisible = section is AcceptDeclineSection.Buttons || section is AcceptDeclineSection.Status
        when (section) {
            AcceptDeclineSection.Hidden -> {}

            AcceptDeclineSection.Buttons -> with(binding) {
                b.setBackgroundTintList(ColorStateList.valueOf(coloring.g()))
                // Listeners are replaced on every bind, so only the latest callbacks fire, and
                // they stay attached while the status view is shown.
                b.setOnClickListener { acceptCallback() }
                c.setOnClickListener { declineCallback() }
                e.isVisible = true
                d.root.isVisible = false
            }

            AcceptDeclineSection.Status -> with(binding) {
                e.isVisible = false
                d.b.a(coloring)
                d.root.isVisible = true
            }
        }
    }

    /** The buttons of a request row; while [state] is Loading they are disabled. */
    fun bindSection(
        state: AcceptDeclineState,
        appColoring: a,
        acceptClicked: () -> Unit,
        declineClicked: () -> Unit
    ) {
        bindSection(AcceptDeclineSection.Buttons, appColoring, acceptClicked, declineClicked)
        // Any state other than Idle disables both buttons; this runs after the section bind, which
        // never touches isEnabled.
        binding.b.isEnabled = state == AcceptDeclineState.Idle
        binding.c.isEnabled = state == AcceptDeclineState.Idle
    }
}
