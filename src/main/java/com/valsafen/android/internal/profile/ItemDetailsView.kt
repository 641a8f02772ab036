/*
 * A frame layout that inflates the skeleton details layout into itself at construction. An inner
 * renderer fills in a person's name, company and job title. Only the name text takes the
 * coloring's text color.
 */
package com.valsafen.android.internal.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.eventpeople.Person2Fragment
import com.valsafen.android.internal.utils.setTextOrGone

/** A person's photo, name, organization and position, as a request row shows its sender. */
class ItemDetailsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * attachToParent is true, so the inflated layout becomes this view's child.
     */
    val binding: SkeletonDetailsBinding = SkeletonDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    val userDataRenderer = UserDataRenderer()

    inner class UserDataRenderer {
        // The photo and online indicator views are left as they are.
        fun bindUser(user: Person2Fragment) {
            binding.nameText.text = user.data.name
            binding.organizationText.setTextOrGone(user.data.company)
            binding.positionText.setTextOrGone(user.data.jobTitle)
        }

        fun applyColoring(coloring: ProductColoring) = binding.nameText.setTextColor(coloring.textColor)
    }
}
