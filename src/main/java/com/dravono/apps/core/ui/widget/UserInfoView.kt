package com.dravono.apps.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.dravono.apps.core.ui.compose.components.ImageWithPlaceholderComposeView
import com.valsafen.android.internal.coloring.ProductColoring

/** A person's picture, name, job title and email in a row; filled through [userDataRenderer]. */
class UserInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val picture = ImageWithPlaceholderComposeView(context)
    private val texts = LinearLayout(context).apply { orientation = VERTICAL }
    private val name = TextView(context)
    private val jobTitle = TextView(context)
    private val email = TextView(context)

    init {
        orientation = HORIZONTAL
        addView(picture)
        listOf(name, jobTitle, email).forEach(texts::addView)
        addView(texts)
    }

    val userDataRenderer = Renderer()

    inner class Renderer {
        /**
         * Shows the person; a missing job title or email hides its line, and an event profile
         * (one that speaks for the event, not a person) shows no email.
         */
        fun render(fullName: String, jobTitle: String?, email: String?, profilePicUrl: String?, isEventProfile: Boolean) {
            picture.setNameAndPhoto(fullName, profilePicUrl)
            name.text = fullName
            this@UserInfoView.jobTitle.showOrHide(jobTitle)
            this@UserInfoView.email.showOrHide(if (isEventProfile) null else email)
        }

        fun applyColoring(coloring: ProductColoring) {
            listOf(name, jobTitle, email).forEach { it.setTextColor(coloring.textColor) }
        }
    }
}
