package com.valsafen.android.internal.exhibitors

import com.valsafen.android.internal.h40.d

/** An exhibitor of a product, with the user's bookmark of it. */
data class ExhibitorProduct(val id: String, val name: String, val bookmark: d)
