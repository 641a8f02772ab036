package com.valsafen.android.internal.e70

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** The context of [holder]'s item view. */
fun L(holder: RecyclerView.ViewHolder): Context = holder.itemView.context
