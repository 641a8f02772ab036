package com.valsafen.android.internal.section

/** The sections of a product page. */
enum class ProductSection { SUMMARY, DESCRIPTION, EXHIBITORS, SIMILAR_PRODUCTS }
