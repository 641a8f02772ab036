/*
 * How a filter's values are laid out: tags or a multiple-choice list.
 */
package com.valsafen.android.internal.filtermodel

enum class DisplayType { TAGS, LIST_MULTIPLE_CHOICE }
