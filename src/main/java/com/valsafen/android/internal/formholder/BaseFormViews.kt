/*
 * Holds the views shared by every form layout, so each view holder can reach the header views,
 * submit button, loader and the container for its own form body.
 */
package com.valsafen.android.internal.formholder

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

class BaseFormViews(
    root: View,
    separator: View,
    title: TextView,
    agoText: TextView,
    details: TextView,
    submitButton: Button,
    infoText: TextView,
    loader: View,
    container: ViewGroup
) {

    val root = root

    val separator = separator

    val title = title

    val agoText = agoText

    val details = details

    val submitButton = submitButton

    val infoText = infoText

    val loader = loader

    val container = container
}
