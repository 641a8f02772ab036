package com.valsafen.android.internal.categories

/** A product category. */
data class Category(val id: String, val name: String)
