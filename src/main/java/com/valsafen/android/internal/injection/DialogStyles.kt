/*
 * Supplies a dialog builder that restyles the text of the AlertDialog it builds. create builds the
 * dialog and forces its views into existence. It then gives the android message view the message
 * appearance, and the alertTitle view the title appearance and a bold font. When appColoring is
 * set, it also applies that color's textColor to both views.
 */
package com.valsafen.android.internal.injection

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.valsafen.android.internal.core.R
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.n.h1
import com.valsafen.android.internal.o8.i

internal object DialogStyles {
    class StyledDialog (context: Context, @h1 themeResId: Int = 0, private val appColoring: ProductColoring? = null): AlertDialog.Builder(context, themeResId) {
        override fun create(): AlertDialog {
            return super.create()?.apply {
                // Dialog.create installs the content view now; without it, the findViewById calls
                // below could return null before the dialog is shown.
                this.create()
                val title = window?.findViewById<TextView>(android.R.id.message)
                title?.setTextAppearance(this@StyledDialog.context, R.style.TextAppearance_Dravono_Dialog_Message)
                val message = window?.findViewById<TextView>(R.id.alertTitle)
                message?.setTextAppearance(this@StyledDialog.context, R.style.TextAppearance_Dravono_Dialog_Title)
                message?.setTypeface(i.j(this@StyledDialog.context, R.font.dialog_title), Typeface.BOLD)
                appColoring?.let {
                    message?.setTextColor(appColoring.textColor)
                    title?.setTextColor(appColoring.textColor)
                }
            }!!

        }
    }
}
