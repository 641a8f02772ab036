package com.valsafen.android.internal.e70

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** The context of the holder's item view. */
fun RecyclerView.ViewHolder.L(): Context = itemView.context
