package com.valsafen.android.internal.formholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.android.internal.adapter.ItemViewHolder
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.dateformat.DateFormat
import com.valsafen.android.internal.dateformat.SimpleDateFormatter
import com.valsafen.android.internal.formmodel.Form

/** Whether one has answered the form a row shows. */
enum class FormHeaderState { OPEN, ANSWERED }

/** The header state of the form bound last. */
fun ItemViewHolder<out Form>.headerState(): FormHeaderState =
    if (item.answered) FormHeaderState.ANSWERED else FormHeaderState.OPEN

/** The formatter of the rows' times. */
@Suppress("UnusedReceiverParameter")
fun RecyclerView.ViewHolder.dateFormatter(): SimpleDateFormatter = SimpleDateFormatter()

/** Shows a form's title, details and time, and whether it was answered. */
class FormHeaderBinder(private val dateFormatter: SimpleDateFormatter) {
    fun bind(views: BaseFormViews, form: Form, coloring: ProductColoring, state: FormHeaderState) {
        views.title.text = form.title
        views.details.text = form.details
        views.details.visibility = if (form.details.isNullOrBlank()) View.GONE else View.VISIBLE
        views.agoText.text = dateFormatter.format(form.date, DateFormat.DATETIME_SHORT_YEAR)
        views.title.setTextColor(coloring.primaryColor)
        views.infoText.visibility = if (state == FormHeaderState.ANSWERED) View.VISIBLE else View.GONE
        views.loader.visibility = View.GONE
    }
}
