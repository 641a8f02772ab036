/*
 * Button that draws its text underlined from construction on.
 */
package com.dravono.apps.core.ui.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class ButtonUnderlined : AppCompatButton {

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

    init {
        // The OR keeps the paint flags already set and adds underlining; every constructor
        // delegates to the three-argument one, so this runs once per instance.
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
