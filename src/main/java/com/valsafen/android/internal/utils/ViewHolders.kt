package com.valsafen.android.internal.utils

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** The context of the row's view. */
fun RecyclerView.ViewHolder.contextOf(): Context = itemView.context
