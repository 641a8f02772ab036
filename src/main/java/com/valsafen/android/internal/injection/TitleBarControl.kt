/*
 * Declares setting a title from a String and a subtitle from any CharSequence.
 */
package com.valsafen.android.internal.injection

interface TitleBarControl {

    fun setTitle2(title: String)
    fun setSubtitle(subtitle: CharSequence)
}
